package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import com.tordalin.databinding.TitleViewBinding

/**
 * Title bar with an icon button on each side of the title.
 */
open class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = TitleViewBinding.inflate(LayoutInflater.from(context), this, true)
    val leftImg: ImageView get() = binding.mTitleViewBackImg
    val rightImg: ImageView get() = binding.mTitleViewRightImg

    fun setTitle(@StringRes title: Int) {
        binding.mTitleViewTv.setText(title)
    }
}
