// Stands in for ayvytr's Spanner (com.ayvytr.ktx.ui.spanner): from(text), first(target), then textColor/size spans over that selection.
package com.ayvytr.ktx.ui.spanner

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

class Spanner private constructor(text: CharSequence) : SpannableString(text) {
    private var start = 0
    private var end = 0

    companion object {
        fun from(text: CharSequence) = Spanner(text)
    }

    /** Selects the first occurrence of [target]; nothing when it is absent. */
    fun first(target: String?): Spanner {
        val i = if (target.isNullOrEmpty()) -1 else toString().indexOf(target)
        start = maxOf(i, 0)
        end = if (i < 0) 0 else i + target!!.length
        return this
    }

    fun textColor(color: Int) = span(ForegroundColorSpan(color))

    fun size(dp: Int) = span(AbsoluteSizeSpan(dp, true))

    private fun span(what: Any): Spanner {
        if (end > start) setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
