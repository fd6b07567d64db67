package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.tordalin.databinding.TitleViewRightTextBinding

/**
 * Title bar with a back button and a text action on the right.
 */
class TitleViewRightText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = TitleViewRightTextBinding.inflate(LayoutInflater.from(context), this, true)
    val titleView: TextView get() = binding.mTitleViewTv
    val leftImg: ImageView get() = binding.mTitleViewBackImg
    val leftBtn: View get() = binding.mTitleViewBackImg
    val rightTv: TextView get() = binding.mTitleViewRightTv

    fun setTitle(@StringRes title: Int) {
        binding.mTitleViewTv.setText(title)
    }
}
