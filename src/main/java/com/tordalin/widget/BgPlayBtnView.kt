/*
 * Centred, clickable LinearLayout that is given a rounded, filled background in code unless its
 * layout XML already supplies one.
 */
package com.tordalin.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tordalin.R

/**
 * Rounded, clickable row button of the background-play settings page.
 */
class BgPlayBtnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
        // The background attribute from XML is applied in the base constructor, before this check
        // runs. 12 dp becomes 36 px at density 3.
        if (background == null) background = GradientDrawable().apply {
            cornerRadius = 12 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, R.color.widget_edit_bg))
        }
    }
}
