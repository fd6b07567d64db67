/*
 * An attach-style popup that shows a three-part message with a styled middle part, and acts on a
 * tap anywhere on its card. The tap dismisses the popup first and then tells the optional
 * listener. The popup is never wider than 70% of the app width.
 */
package com.tordalin.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.tordalin.R
import com.tordalin.databinding.LoginEmailUsedPopBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.util.XPopupUtils

class LoginEmailUsedPopup(
    context: Context,
    private val listener: LoginEmailUsedPopupListener? = null
) : AttachPopupView(context) {

    interface LoginEmailUsedPopupListener {
        // 点击回调
        fun onConfirm()
    }

    private lateinit var binding: LoginEmailUsedPopBinding

    override fun onCreate() {
        super.onCreate()
        // The binding wraps popupImplView, so it is created only after super.onCreate has set up
        // the popup.
        binding = LoginEmailUsedPopBinding.bind(popupImplView)
        binding.mCardView.setOnClickListener {
            // The popup is dismissed before the callback runs, and with no listener a tap only
            // dismisses it.
            dismiss()

            listener?.onConfirm()
        }

        // The message is built in order: setText puts the first part, then the two appends add to
        // it, so setText must stay first.
        binding.mTitleTv.setText(R.string.login_register_email_used1)
        val loginText = SpannableString(context.getString(R.string.login_register_email_used2))
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF224BC5"))
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Both spans cover the whole middle string and are exclusive at both ends, so the third
        // part appended after it stays plain.
        loginText.setSpan(colorSpan, 0, loginText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        loginText.setSpan(boldSpan, 0, loginText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.mTitleTv.append(loginText)
        binding.mTitleTv.append(context.getString(R.string.login_register_email_used3))
    }

    override fun getMaxWidth(): Int {
        // For example, an app width of 1080 px gives a maximum width of 756 px.
        return (XPopupUtils.getAppWidth(context) * 0.7f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.login_email_used_pop
    }
}
