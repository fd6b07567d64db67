/*
 * Full-screen control component driven by the player's controller. attach saves the control
 * wrapper and syncs the play icon. Play-state callbacks switch the icon and start or stop progress
 * updates, which arrive in setProgress to move the seek bar and times. While the user drags the
 * bar, mIsDragging keeps ticks from moving the thumb, and one seek happens when the drag ends. The
 * top and bottom bars follow the controller's visibility and stay hidden while locked.
 */
package com.tordalin.video.component

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.SeekBar
import com.tordalin.databinding.CustomVodControlViewBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Full-screen controls: title, viewers, play/pause, seek bar with times, favourite, share, cast and
 * leaving full screen. The page fills and wires title, viewers, favourite, share and cast through
 * [binding]; the bars hide and show with the controller.
 */
class CustomVodControlView(context: Context) : FrameLayout(context), IControlComponent {

    /** Hears the playback position, in milliseconds, while the video plays. */
    interface MyControlComponent {
        fun setProgress(duration: Int, position: Int)
    }

    val binding = CustomVodControlViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mControlWrapper: ControlWrapper? = null
    private var mIsDragging = false

    init {
        binding.mPlayBtn.setOnClickListener { mControlWrapper?.togglePlay() }
        binding.mExitFullBtn.setOnClickListener { toggleFullScreen() }
        binding.mSeekBarBig.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Before attach there is no duration to convert against, so the label is left
                // unchanged.
                val wrapper = mControlWrapper ?: return
                if (fromUser) {
                    // Maps the bar's 0..max range to milliseconds, multiplying before dividing so
                    // the fraction survives integer division. For example, duration 600000,
                    // progress 250 and max 1000 give 150000.
                    val position = wrapper.duration * progress / seekBar.max
                    binding.mCurrTimeBig.text = PlayerUtils.stringForTime(position.toInt())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mIsDragging = true
                // Stopping progress keeps ticks from fighting the drag. Stopping the fade-out
                // keeps the bars from hiding mid-drag. Both restart when the touch ends.
                mControlWrapper?.stopProgress()
                mControlWrapper?.stopFadeOut()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mIsDragging = false
                mControlWrapper?.run {
                    // Uses the same mapping as the label, applied to the final thumb position, so
                    // a drag causes one seek rather than one per move.
                    seekTo(duration * seekBar.progress / seekBar.max)
                    startProgress()
                    startFadeOut()
                }
            }
        })
    }

    /** Leaves full screen back to portrait, or enters it in landscape. */
    fun toggleFullScreen() {
        val wrapper = mControlWrapper ?: return
        // The activity is found from the context. If none is found, the orientation stays as it is
        // but full screen still toggles.
        val activity = PlayerUtils.scanForActivity(context)
        if (wrapper.isFullScreen) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            wrapper.stopFullScreen()
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            wrapper.startFullScreen()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
        val playing = controlWrapper.isPlaying
        binding.mPlayBtn.setImageResource(playIcon(playing))
        if (playing) controlWrapper.startProgress()
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // A missing wrapper counts as unlocked. A locked controller keeps both bars hidden even
        // when it shows its components.
        val shown = isVisible && mControlWrapper?.isLocked != true
        binding.mTopLayout.visibility = if (shown) VISIBLE else GONE
        binding.mBottomLayout.visibility = if (shown) VISIBLE else GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        binding.mPlayBtn.setImageResource(playIcon(playState == VideoView.STATE_PLAYING))
        when (playState) {
            VideoView.STATE_PLAYING -> mControlWrapper?.startProgress()
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED ->
                mControlWrapper?.stopProgress()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) return
        if (duration > 0) {
            // The duration > 0 guard avoids dividing by zero before the length is known. For
            // example, position 30000 of 120000 with max 1000 gives 250. The time labels update
            // either way.
            binding.mSeekBarBig.progress = (1f * position / duration * binding.mSeekBarBig.max).toInt()
        }
        binding.mTotalTimeBig.text = PlayerUtils.stringForTime(duration)
        binding.mCurrTimeBig.text = PlayerUtils.stringForTime(position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Reuses the visibility rule: locking hides the bars, and unlocking shows them whether or
        // not the controller is currently showing its components.
        onVisibilityChanged(!isLocked, null)
    }
}

/**
 * Shared by both control views. The icon shows what a tap will do: pause while playing, play
 * otherwise.
 */
internal fun playIcon(playing: Boolean) =
    if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
