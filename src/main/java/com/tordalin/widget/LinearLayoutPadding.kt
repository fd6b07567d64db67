/*
 * Status-bar padding for layouts that sit under the bar. The shared helper adds the platform's
 * status_bar_height on top of whatever top padding the XML set.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * LinearLayout that keeps its content below the status bar by adding the bar's height to its top
 * padding.
 */
class LinearLayoutPadding @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        addStatusBarPadding(this)
    }
}

/** Adds the status-bar height to the view's top padding. */
internal fun addStatusBarPadding(view: View) {
    val res = view.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    // This is 0 when the platform declares no such dimension, which leaves the padding unchanged.
    // Each call adds the height again, so init calls it once.
    val height = if (id > 0) res.getDimensionPixelSize(id) else 0
    view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
}
