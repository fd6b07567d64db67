/*
 * Horizontal LinearLayout whose orientation and vertical centring are fixed in code, so XML need
 * not set them. Its children are whatever the layout places in it.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/**
 * Bottom tab bar of the main screen: its tabs sit side by side, centred vertically.
 */
class MainBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
