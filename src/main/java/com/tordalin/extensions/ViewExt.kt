/*
 * View helpers: visibility switches (GONE or INVISIBLE when hidden), a tap throttle whose state
 * lives in each listener, and wider touch areas served by one delegate group on the parent.
 */
package com.tordalin.extensions

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

fun show(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

fun hide(vararg views: View) = views.forEach { it.visibility = View.GONE }

fun showOrHide(view: View, show: Boolean) = view.showOrHide(show)

fun View.show() = show(this)

fun View.hide() = hide(this)

@JvmName("showOrHideView")
fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.showOrInvisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

/** Click listener that ignores taps coming within [interval] ms of the last accepted one. */
fun View.clickDelay(interval: Long = 500, action: () -> Unit) {
    // Starting at minus the interval lets the first tap through, because elapsedRealtime is never
    // negative.
    var last = -interval
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}

/** Widens the touch area by [extra] px on every side through the parent's TouchDelegate. */
fun View.touchBig(extra: Int = (20 * resources.displayMetrics.density).toInt()) {
    val parent = parent as? View ?: return
    val group = parent.touchDelegate as? TouchDelegates ?: TouchDelegates(parent).also { parent.touchDelegate = it }
    // Recomputed on every layout so the area follows the view. The map key is the view, so
    // repeated calls overwrite its entry rather than stacking entries.
    addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        val rect = Rect()
        v.getHitRect(rect)
        rect.inset(-extra, -extra)
        group.delegates[v] = TouchDelegate(rect, v)
    }
    // Requests a layout so the listener fills in the area without waiting for another one.
    requestLayout()
}

/** Several views of one parent can each have a widened area. */
private class TouchDelegates(parent: View) : TouchDelegate(Rect(), parent) {
    val delegates = LinkedHashMap<View, TouchDelegate>()
    /**
     * The group's own rect is empty. A touch goes to each child delegate in insertion order until
     * one consumes it.
     */
    override fun onTouchEvent(event: MotionEvent) = delegates.values.any { it.onTouchEvent(event) }
}
