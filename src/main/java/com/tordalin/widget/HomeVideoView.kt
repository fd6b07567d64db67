/*
 * Sets looping, muting and centre-crop scaling once at construction, so layouts need no setup
 * code. Anything set on the view later overrides these.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import xyz.doikki.videoplayer.player.VideoView

/**
 * Silent, looping background video of the home screen, cropped to fill the view.
 */
class HomeVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    init {
        setLooping(true)
        isMute = true
        setScreenScaleType(SCREEN_SCALE_CENTER_CROP)
    }
}
