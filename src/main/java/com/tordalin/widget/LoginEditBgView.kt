/*
 * The row owns one GradientDrawable and changes only its stroke colour. Callers report focus by
 * calling setFocus; the row does not watch its child field.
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
 * Rounded background of a log-in input row; its outline takes the accent colour while the row's
 * field has focus.
 */
class LoginEditBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val bg = GradientDrawable().apply {
        cornerRadius = 24 * resources.displayMetrics.density
        setColor(ContextCompat.getColor(context, R.color.widget_edit_bg))
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        background = bg
        setFocus(false)
    }

    fun setFocus(focused: Boolean) {
        val color = if (focused) R.color.widget_edit_focus else R.color.widget_edit_normal
        // The stroke is about 1 dp, rounded: density 2.75 gives (2.75 + 0.5).toInt() = 3 px.
        // Changing the existing drawable avoids setting a new background.
        bg.setStroke((resources.displayMetrics.density + 0.5f).toInt(), ContextCompat.getColor(context, color))
    }
}
