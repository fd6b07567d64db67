/*
 * Overlay shown only while the player reports STATE_PREPARING and hidden in every other state. It
 * needs nothing from the control wrapper, so attach keeps nothing.
 */
package com.tordalin.video.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import com.tordalin.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Black screen with a spinner while the video is being prepared.
 */
class CustomPrepareView(context: Context) : FrameLayout(context), IControlComponent {

    init {
        // Passing this as the parent with attach set to true adds the layout's root as this
        // frame's child.
        LayoutInflater.from(context).inflate(R.layout.custom_prepare_view, this, true)
        visibility = GONE
    }

    override fun attach(controlWrapper: ControlWrapper) {}

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        // Unlike the complete and error overlays it never calls bringToFront, so its stacking
        // follows the order in which components were added.
        visibility = if (playState == VideoView.STATE_PREPARING) VISIBLE else GONE
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
