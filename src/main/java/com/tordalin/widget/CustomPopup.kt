/*
 * Centre popup built on the popup library. The library inflates custom_popup from getImplLayoutId.
 * onCreate binds that view and routes the three buttons to the listener given at construction.
 */
package com.tordalin.widget

import android.annotation.SuppressLint
import android.content.Context
import com.tordalin.R
import com.tordalin.databinding.CustomPopupBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks a visitor how to pay: log in first, or pay as a visitor. Closing it chooses neither.
 */
@SuppressLint("ViewConstructor")
class CustomPopup(context: Context, private val listener: OnPayTypeListener) :
    CenterPopupView(context) {

    interface OnPayTypeListener {
        fun onLoginPay()

        fun onVisitorPay()
    }

    /**
     * lateinit because the views exist only once onCreate has run, so touching binding earlier
     * throws.
     */
    private lateinit var binding: CustomPopupBinding

    override fun onCreate() {
        super.onCreate()
        // Uses bind rather than inflate, because the library has already inflated the layout into
        // popupImplView.
        binding = CustomPopupBinding.bind(popupImplView)
        binding.mCloseBtn.setOnClickListener { dismiss() }
        // The popup is dismissed before the listener runs, so it never stays over the next page.
        binding.mLoginBtn.setOnClickListener {
            dismiss()
            listener.onLoginPay()
        }
        binding.mVisitorBtn.setOnClickListener {
            dismiss()
            listener.onVisitorPay()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_popup
    }
}
