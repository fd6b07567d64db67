/*
 * The same dp-to-pixel conversion, done by delegating to DipPxUtils.
 */
package com.tordalin.utils

import android.content.Context

object DisplayUtil {
    fun dp2px(ctx: Context, dp: Float) = DipPxUtils.dip2px(ctx, dp)
}
