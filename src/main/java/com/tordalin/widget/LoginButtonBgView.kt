/*
 * Centred LinearLayout with a rounded accent fill, unless XML supplies a background. Its alpha
 * follows its clickable state: opaque when clickable, dimmed when not.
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
 * Rounded background of a log-in button; it is dimmed while the button is not clickable.
 */
class LoginButtonBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        gravity = Gravity.CENTER
        if (background == null) background = GradientDrawable().apply {
            cornerRadius = 24 * resources.displayMetrics.density
            setColor(ContextCompat.getColor(context, R.color.widget_edit_focus))
        }
        // Covers the clickable value read from XML, which the base constructor sets itself rather
        // than through the override below.
        alpha = if (isClickable) 1f else DISABLED_ALPHA
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // Every later change of the clickable state also updates the dimming.
        alpha = if (clickable) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
