/*
 * Converts dp to whole pixels, and adding 0.5 rounds to the nearest: 10 dp at density 2.75 gives
 * 27.5 + 0.5, so 28.
 */
package com.tordalin.utils

import android.content.Context

object DipPxUtils {
    fun dip2px(ctx: Context, dp: Float) = (dp * ctx.resources.displayMetrics.density + 0.5f).toInt()
}
