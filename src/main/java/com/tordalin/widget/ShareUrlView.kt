package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tordalin.databinding.ShareUrlViewBinding

/**
 * "Share" and "copy link" buttons; the listener hears which one was tapped.
 */
class ShareUrlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ShareUrlListener {
        fun onCopy()

        fun onShare()
    }

    private val binding = ShareUrlViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mListener: ShareUrlListener? = null

    init {
        binding.mCopyButton.setOnClickListener { mListener?.onCopy() }
        binding.mShareButton.setOnClickListener { mListener?.onShare() }
    }

    fun setListener(listener: ShareUrlListener) {
        mListener = listener
    }
}
