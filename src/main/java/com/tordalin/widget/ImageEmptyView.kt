/*
 * Frame that inflates a picture-and-text layout and lets the caller fill both from resources.
 */
package com.tordalin.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tordalin.databinding.ImageEmptyViewBinding

/**
 * Empty-list placeholder: a picture above a remark.
 */
class ImageEmptyView(context: Context?) : FrameLayout(context!!) {

    /**
     * The nullable constructor argument is forced non-null when passed to the base constructor, so
     * null fails at construction.
     */
    private val binding = ImageEmptyViewBinding.inflate(LayoutInflater.from(this.context), this, true)

    fun setRemind(@DrawableRes img: Int, @StringRes text: Int) {
        binding.mRemindImg.setImageResource(img)
        binding.mRemindTv.setText(text)
    }
}
