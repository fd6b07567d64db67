/*
 * Overlay component that is shown only while the player reports STATE_ERROR. Its retry button
 * hides it and asks the control wrapper saved in attach to replay. Progress, lock and controller
 * visibility are ignored.
 */
package com.tordalin.video.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.tordalin.databinding.CustomErrorViewBinding
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Error overlay: tells that the video could not be played and retries from where it stopped.
 */
class CustomErrorView(context: Context) : FrameLayout(context), IControlComponent {

    private val binding = CustomErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mControlWrapper: ControlWrapper? = null

    init {
        visibility = GONE
        binding.mRetryBtn.setOnClickListener {
            // Hidden before replay is asked, so the overlay goes away even when no state change
            // follows, for example when no wrapper is attached yet.
            visibility = GONE
            // false keeps the playback position, unlike the replay button of CustomCompleteView.
            mControlWrapper?.replay(false)
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Any later state, such as preparing after a retry, hides it again. bringToFront keeps it
        // above the other components while it shows.
        visibility = if (playState == VideoView.STATE_ERROR) VISIBLE else GONE
        if (visibility == VISIBLE) bringToFront()
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
