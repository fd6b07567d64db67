/*
 * Moves a view's content below the status bar, whose height comes from the platform's
 * status_bar_height dimension. The height is added each call, so calling twice adds it twice.
 */
package com.tordalin.utils.notchtools.helper

import android.content.Context
import android.view.View

object NotchStatusBarUtils {
    /** Status-bar height in px, 0 when the system does not declare one. */
    private fun getStatusBarHeight(ctx: Context): Int {
        val id = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) ctx.resources.getDimensionPixelSize(id) else 0
    }

    /** Moves [view]'s content below the status bar: top padding, and a fixed height grown by as much. */
    fun setPaddingSmart(ctx: Context?, view: View) {
        val h = getStatusBarHeight(ctx ?: view.context)
        // Only a positive fixed height grows. MATCH_PARENT and WRAP_CONTENT are negative constants
        // and are left as they are.
        view.layoutParams?.let { lp -> if (lp.height > 0) lp.height += h }
        view.setPadding(view.paddingLeft, view.paddingTop + h, view.paddingRight, view.paddingBottom)
    }
}
