/*
 * Portrait control component. The controller attaches it and pushes play-state, visibility and
 * progress callbacks into it, and each progress tick is forwarded to the page's listener. The play
 * icon follows whether the state is playing. The component starts and stops the wrapper's progress
 * updates, which are what feed setProgress.
 */
package com.tordalin.video.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.tordalin.databinding.CustomVodControlSmallViewBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Portrait controls: a play/pause button over the video. The seek bar and times live on the page,
 * which hears the position through [addProgress].
 */
class CustomVodControlSmallView(context: Context) : FrameLayout(context), IControlComponent {

    private val binding = CustomVodControlSmallViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mControlWrapper: ControlWrapper? = null
    /**
     * Holds one listener: a later addProgress replaces the earlier one, and ticks are dropped
     * until one is set.
     */
    private var mProgressListener: CustomVodControlView.MyControlComponent? = null

    init {
        binding.mPlayBtn.setOnClickListener { mControlWrapper?.togglePlay() }
    }

    fun addProgress(listener: CustomVodControlView.MyControlComponent) {
        mProgressListener = listener
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
        // Reads the state at attach time, so a video that is already playing shows the pause icon
        // and gets progress updates at once, without waiting for a state change.
        val playing = controlWrapper.isPlaying
        binding.mPlayBtn.setImageResource(playIcon(playing))
        if (playing) controlWrapper.startProgress()
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        binding.mPlayBtn.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun onPlayStateChanged(playState: Int) {
        binding.mPlayBtn.setImageResource(playIcon(playState == VideoView.STATE_PLAYING))
        when (playState) {
            VideoView.STATE_PLAYING -> mControlWrapper?.startProgress()
            // Progress updates stop in states where the position no longer moves.
            VideoView.STATE_IDLE, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED ->
                mControlWrapper?.stopProgress()
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {
        mProgressListener?.setProgress(duration, position)
    }

    override fun onLockStateChanged(isLocked: Boolean) {}
}
