/*
 * Builds rounded, colour-filled card backgrounds from colour strings.
 */
package com.tordalin.utils

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object CardBgUtil {
    /** Rounded card filled with [color] ("#RRGGBB", "#AARRGGBB", "#" optional); grey when it can't be read. */
    fun getCardBg(color: String?): GradientDrawable = GradientDrawable().apply {
        // For example, "ff8800" becomes "#ff8800" and parses; "zz" makes parseColor throw, and
        // runCatching turns that into LTGRAY, as it does for null.
        setColor(color?.trim()?.let { runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull() }
            ?: Color.LTGRAY)
        // 8 dp in pixels, taken from the system display metrics; at density 3 this is 24 px.
        cornerRadius = 8 * Resources.getSystem().displayMetrics.density
    }
}
