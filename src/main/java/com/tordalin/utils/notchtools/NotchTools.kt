/*
 * Sets windows up to draw under the status bar. One mode keeps a transparent bar over the content
 * and the other hides the bar. Both first allow drawing into the notch on Android 9 and later,
 * then set window flags. The single shared instance holds no state.
 */
package com.tordalin.utils.notchtools

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Status-bar set-up for pages that draw under the status bar and into a display notch. */
class NotchTools private constructor() {

    /** Content under a transparent status bar, which stays shown. */
    @Suppress("DEPRECATION")
    fun translucentStatusBar(activity: Activity) {
        val window = activity.window
        useNotch(activity)
        // A translucent status flag would tint the bar, so it is cleared; drawing the bar
        // background is turned on so the transparent statusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN places content under the bar, and LAYOUT_STABLE keeps the insets
        // steady when the bars change.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Full screen with the status bar hidden; the content also fills the notch area. */
    @Suppress("DEPRECATION")
    fun fullScreenUseStatus(activity: Activity) {
        useNotch(activity)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun useNotch(activity: Activity) {
        // Cutout modes exist from API 28; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val window = activity.window
            // The changed attributes are set back on the window so that the cutout mode takes
            // effect.
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    companion object {
        private val tools = NotchTools()

        @JvmStatic
        fun getFullScreenTools() = tools
    }
}
