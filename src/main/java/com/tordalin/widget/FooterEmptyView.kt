/*
 * Fixed-height blank view for the ends of lists.
 */
package com.tordalin.widget

import android.content.Context
import android.view.View

/**
 * Blank list footer as tall as the mini player, so the player never covers the last row.
 */
class FooterEmptyView(context: Context?) : View(context) {

    private val footerHeight = (80 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the height spec, so the footer is always 80 dp (240 px at density 3) and takes
        // whatever width it is offered.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), footerHeight)
    }
}
