/*
 * Builds the login agreement line: a fixed reminder string, then a tappable service-terms phrase,
 * a connecting string, and a tappable privacy phrase. Each constructor inflates the binding into
 * this layout and then fills the text, so the text is built once, at construction. Tapping either
 * phrase opens WebActivity with that document's URL from Constant.
 */
package com.tordalin.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tordalin.R
import com.tordalin.constant.Constant
import com.tordalin.databinding.AgreementTextViewBinding
import com.tordalin.ui.web.WebActivity

class AgreementTextView : LinearLayout {

    /**
     * Assigned in initView before setRemind reads it, so every constructor must go through
     * initView.
     */
    private lateinit var binding: AgreementTextViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = AgreementTextViewBinding.inflate(LayoutInflater.from(context), this, true)
        setRemind()
    }

    private fun setRemind() {
        // setText replaces any text from the layout, so the spans appended below always follow the
        // reminder.
        this.binding.mRemindTv.setText(R.string.login_quick_verify_remind)

        val serviceLink = SpannableString(context.getString(R.string.login_service))
        // The span covers the whole phrase, from 0 to its length; being exclusive at both ends, it
        // does not extend over text appended afterwards.
        serviceLink.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.jump(context, Constant.urlService())
            }

            // Underline and fake bold are applied on each draw, so the two phrases stand out from
            // the plain text around them.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }, 0, serviceLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.binding.mRemindTv.append(serviceLink)

        val andText = SpannableString(context.getString(R.string.login_privacy_remind2))
        this.binding.mRemindTv.append(andText)

        val privacyLink = SpannableString(context.getString(R.string.login_privacy))
        privacyLink.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.jump(context, Constant.urlPrivacy())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
                ds.isFakeBoldText = true
            }
        }, 0, privacyLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.binding.mRemindTv.append(privacyLink)

        // 防止ClickableSpan不生效
        this.binding.mRemindTv.movementMethod = LinkMovementMethod.getInstance()

        // Returning true marks the long press as handled, so it does not fall through to the text
        // view's default long-press behaviour.
        this.binding.mRemindTv.setOnLongClickListener {
            true
        }
    }
}
