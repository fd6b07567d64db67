/*
 * Keeps the activity's content clear of the navigation bar.
 */
package com.tordalin.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtil {
    /** Pads the activity's content above the navigation bar. */
    fun applyNavigationBarPadding(activity: Activity) {
        val content = activity.findViewById<View>(android.R.id.content)
        // The bottom padding is captured once, so every insets pass sets it to that base plus the
        // bar height rather than adding the bar again: 16 + 48 = 64 on each pass.
        val bottom = content.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(content) { v, insets ->
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + nav)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
