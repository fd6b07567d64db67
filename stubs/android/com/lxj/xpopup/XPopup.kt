// Stands in for XPopup's builder (com.lxj.xpopup): the options the app sets, handed to the popup it shows; asConfirm builds a confirm dialog.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

class XPopup {
    class Builder(private val context: Context?) {
        internal var statusBar = true
        internal var moveUp = true
        internal var shadow = true
        internal var shadowColor = 0x7F000000
        internal var animation: PopupAnimation? = null
        internal var touchOutside = true
        internal var backPressed = true
        internal var anchor: View? = null
        internal var position = PopupPosition.Bottom
        internal var centerHorizontal = false
        internal var viewMode = false
        internal var callback: XPopupCallback? = null

        fun hasStatusBar(value: Boolean) = apply { statusBar = value }
        fun moveUpToKeyboard(value: Boolean) = apply { moveUp = value }
        fun hasShadowBg(value: Boolean) = apply { shadow = value }
        fun shadowBgColor(color: Int) = apply { shadowColor = color }
        fun popupAnimation(value: PopupAnimation) = apply { animation = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { touchOutside = value }
        fun dismissOnBackPressed(value: Boolean) = apply { backPressed = value }
        fun atView(view: View) = apply { anchor = view }
        fun popupPosition(value: PopupPosition) = apply { position = value }
        fun isCenterHorizontal(value: Boolean) = apply { centerHorizontal = value }
        fun isViewMode(value: Boolean) = apply { viewMode = value }
        fun setPopupCallback(value: XPopupCallback) = apply { callback = value }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.options = this }

        /** Title (if any), content (if any), Cancel and OK; OK closes the dialog, then runs [confirm]. */
        fun asConfirm(title: CharSequence?, content: CharSequence?, confirm: () -> Unit) =
            asCustom(ConfirmPopup(context!!, title, content, confirm))
    }

    private class ConfirmPopup(
        context: Context,
        val title: CharSequence?,
        val content: CharSequence?,
        val confirm: () -> Unit
    ) : CenterPopupView(context) {
        override fun getImplLayoutId() = 0

        override fun createImplView(): View = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            val pad = (20 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad / 2)
            layoutParams = FrameLayout.LayoutParams((resources.displayMetrics.widthPixels * 0.8f).toInt(), WRAP_CONTENT)
            if (title != null) addView(TextView(context).apply {
                text = title
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
            })
            if (content != null) addView(TextView(context).apply { text = content; textSize = 15f })
            addView(LinearLayout(context).apply {
                gravity = Gravity.END
                addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener { dismiss() } })
                addView(Button(context).apply {
                    setText(android.R.string.ok)
                    // OK dismisses before it runs confirm here, while XPopup's confirm dialog
                    // calls the confirm listener first and then dismisses.
                    setOnClickListener { dismiss(); confirm() }
                })
            })
        }
    }
}
