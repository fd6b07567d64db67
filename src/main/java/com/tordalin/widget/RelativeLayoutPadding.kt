/*
 * RelativeLayout that applies the shared status-bar padding helper once, at construction, on top
 * of its XML padding.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout that keeps its content below the status bar, like [LinearLayoutPadding].
 */
class RelativeLayoutPadding @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    init {
        addStatusBarPadding(this)
    }
}
