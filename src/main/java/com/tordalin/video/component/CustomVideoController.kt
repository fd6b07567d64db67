/*
 * Gives the player library's gesture controller this app's layout. The base class keeps handling
 * taps, gestures and the attached components. This subclass adds only a buffering spinner that
 * follows the play state.
 */
package com.tordalin.video.component

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.tordalin.R
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView

/**
 * Controller of the course video: taps show and hide the attached control components, gestures
 * seek and change volume or brightness in full screen, and a spinner shows while buffering.
 */
class CustomVideoController(context: Context) : GestureVideoController(context) {

    /** Product detail id of the video being played. */
    var videoId: String = ""

    private val mLoading: ProgressBar = findViewById(R.id.mLoading)

    override fun getLayoutId(): Int {
        return R.layout.custom_video_controller
    }

    override fun onPlayStateChanged(playState: Int) {
        // Calling super first keeps the base controller's own handling of every state. The spinner
        // shows only for STATE_BUFFERING, so any other state hides it again.
        super.onPlayStateChanged(playState)
        mLoading.visibility =
            if (playState == VideoView.STATE_BUFFERING) View.VISIBLE else View.GONE
    }
}
