package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Title bar like [TitleView] that also lets callers restyle the title text.
 */
class TitleViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TitleView(context, attrs) {

    val titleView: TextView get() = binding.mTitleViewTv
}
