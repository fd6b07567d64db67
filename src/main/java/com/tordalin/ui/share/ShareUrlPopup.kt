/*
 * Binds the share view from the popup's layout and routes the view's copy and share events to the
 * caller's listener.
 */
package com.tordalin.ui.share

import android.annotation.SuppressLint
import android.content.Context
import com.tordalin.R
import com.tordalin.databinding.ShareUrlPopupBinding
import com.tordalin.widget.ShareUrlView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Share sheet around [ShareUrlView]: either choice closes the sheet, then reaches the listener.
 */
@SuppressLint("ViewConstructor")
class ShareUrlPopup(context: Context, private val listener: ShareUrlView.ShareUrlListener) :
    CenterPopupView(context) {

    /**
     * Assigned in onCreate, so reading it before the popup is created throws.
     */
    private lateinit var binding: ShareUrlPopupBinding

    override fun onCreate() {
        super.onCreate()
        binding = ShareUrlPopupBinding.bind(popupImplView)
        binding.mShareUrlView.setListener(object : ShareUrlView.ShareUrlListener {
            override fun onCopy() {
                dismiss()
                listener.onCopy()
            }

            override fun onShare() {
                dismiss()
                listener.onShare()
            }
        })
        // Cancel only closes the popup; the caller's listener hears nothing.
        binding.mCancelBtn.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.share_url_popup
    }
}
