/*
 * A row of two buttons for sharing or saving a run. mWxButton calls onShare and mLinkButton calls
 * onSave on the single listener given through setListener. Clicks that come before setListener is
 * called do nothing.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tordalin.databinding.RunShareViewBinding

class RunShareView : LinearLayout {

    interface RunShareViewListener {
        fun onShare()
        fun onSave()
    }

    /**
     * Only one listener is held, and each call to setListener replaces the last one.
     */
    private var mListener: RunShareViewListener? = null

    fun setListener(listener: RunShareViewListener) {
        this.mListener = listener
    }

    private lateinit var binding: RunShareViewBinding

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
        binding = RunShareViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.mWxButton.setOnClickListener {
            mListener?.onShare()
        }

        binding.mLinkButton.setOnClickListener {
            mListener?.onSave()
        }
    }
}
