/*
 * A compound control with an icon, a loading view and a text that show the state of a picture
 * download. isLoading turns clicks off, marks the loading view selected, hides the icon and shows
 * the downloading text. isLoadFinish undoes each of those steps, so callers pair the two calls.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tordalin.R
import com.tordalin.databinding.PicLoadBtnViewBinding
import com.tordalin.extensions.hide
import com.tordalin.extensions.show

class PicLoadBtnView : LinearLayout {

    private lateinit var binding: PicLoadBtnViewBinding

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = PicLoadBtnViewBinding.inflate(LayoutInflater.from(context),this,true)
    }

    fun isLoading(){
        // Clicks on this view stay off until isLoadFinish turns them back on, so a second download
        // cannot start from here while one is running.
        isClickable = false
        binding.mLoadView.isSelected = true
        hide(binding.mImageView)
        binding.mTextView.setText(R.string.pic_preview_download_ing)
    }

    fun isLoadFinish(){
        isClickable = true
        show(binding.mImageView)
        binding.mLoadView.isSelected = false
        binding.mTextView.setText(R.string.pic_preview_download)
    }
}
