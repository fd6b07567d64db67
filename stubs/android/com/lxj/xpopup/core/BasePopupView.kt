// Stands in for XPopup's popup views (com.lxj.xpopup.core): the subclass's layout on a full-window shade, shown in a Dialog (or over the activity in view mode), centred or at its anchor.
@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")

package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var options = XPopup.Builder(context)
    lateinit var popupImplView: View
        private set
    private var dialog: Dialog? = null
    private var showing = false

    protected abstract fun getImplLayoutId(): Int

    /** Widest the popup's layout may be; 0 for no limit. */
    protected open fun getMaxWidth() = 0

    /** Runs once, after the layout is inflated into [popupImplView]. */
    protected open fun onCreate() {}

    /** Runs after each dismissal. */
    protected open fun onDismiss() {}

    internal open fun createImplView(): View = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    /** Top-left corner of the popup's layout inside the shade. */
    internal open fun place(w: Int, h: Int) = intArrayOf((width - w) / 2, (height - h) / 2)

    fun show(): BasePopupView {
        if (showing) return this
        val o = options
        if (!::popupImplView.isInitialized) {
            popupImplView = createImplView()
            addView(popupImplView)
            onCreate()
            o.callback?.onCreated(this)
        }
        setBackgroundColor(if (o.shadow) o.shadowColor else Color.TRANSPARENT)
        o.callback?.beforeShow(this)
        val activity = activityOf(context)
        if (o.viewMode && activity != null) {
            (activity.window.decorView as ViewGroup).addView(this, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            isFocusableInTouchMode = true
            requestFocus()
        } else dialog = object : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            override fun onBackPressed() = backPressed()
        }.apply {
            setContentView(this@BasePopupView)
            window?.run {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                if (!o.statusBar) addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                setSoftInputMode(
                    if (o.moveUp) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
            }
            show()
        }
        showing = true
        // Any animation other than NoAnimation gets this same 200 ms scale-and-fade in this stub,
        // while XPopup plays the animation chosen through popupAnimation.
        if (o.animation != PopupAnimation.NoAnimation) popupImplView.run {
            alpha = 0f
            scaleX = 0.85f
            scaleY = 0.85f
            animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start()
        }
        o.callback?.onShow(this)
        return this
    }

    /** Does nothing when the popup is not showing. */
    fun dismiss() {
        // The popup is removed at once, with no exit animation, and onDismiss runs right away;
        // XPopup animates the popup out first and calls onDismiss afterwards.
        if (!showing) return
        showing = false
        options.callback?.beforeDismiss(this)
        dialog?.dismiss()
        dialog = null
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
        options.callback?.onDismiss(this)
    }

    private fun backPressed() {
        if (options.callback?.onBackPressed(this) != true && options.backPressed) dismiss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (dialog != null || event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) backPressed()
        return true
    }

    /** The shade takes every touch; a tap on it, outside the popup's layout, counts as outside. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val v = popupImplView
        val inside = event.x >= v.left && event.x < v.right && event.y >= v.top && event.y < v.bottom
        if (event.action == MotionEvent.ACTION_UP && !inside) {
            options.callback?.onClickOutside(this)
            if (options.touchOutside) dismiss()
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val max = getMaxWidth()
        val v = getChildAt(0) ?: return
        if (max in 1 until v.measuredWidth) v.measure(
            MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY),
            getChildMeasureSpec(heightMeasureSpec, 0, v.layoutParams.height)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val v = getChildAt(0) ?: return
        val (x, y) = place(v.measuredWidth, v.measuredHeight)
        v.layout(x, y, x + v.measuredWidth, y + v.measuredHeight)
    }

    private fun activityOf(c: Context?): Activity? =
        c as? Activity ?: (c as? ContextWrapper)?.let { activityOf(it.baseContext) }
}

abstract class CenterPopupView(context: Context) : BasePopupView(context)

/** Placed above ([PopupPosition.Top]) or below its anchor, at its left edge or centred on it. */
abstract class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun place(w: Int, h: Int): IntArray {
        val anchor = options.anchor ?: return super.place(w, h)
        val a = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val me = IntArray(2).also { getLocationOnScreen(it) }
        val x = a[0] - me[0] + if (options.centerHorizontal) (anchor.width - w) / 2 else 0
        val y = a[1] - me[1] + if (options.position == PopupPosition.Top) -h else anchor.height
        return intArrayOf(x.coerceIn(0, maxOf(0, width - w)), y)
    }
}
