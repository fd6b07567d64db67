package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import com.tordalin.databinding.TitlePublicViewBinding

/**
 * Standard title bar: back button, centred title and an optional text on the right.
 */
class TitlePublicView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = TitlePublicViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Callers reach the back button both as leftImg and as getLeftImg().
    @get:JvmName("leftImgView")
    val leftImg: ImageView get() = binding.toolbarBack

    fun getLeftImg(): ImageView = binding.toolbarBack

    fun setTitle(@StringRes title: Int) {
        binding.toolbarTitle.setText(title)
    }
}
