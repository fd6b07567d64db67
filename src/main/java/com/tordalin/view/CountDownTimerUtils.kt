/*
 * A CountDownTimer bound to one TextView and a lifecycle. Each tick disables the view and writes
 * the seconds left. Finishing re-enables the view and puts its own text back, and destruction of
 * the owner cancels the countdown. The own text is kept per view in a weak map, so a timer created
 * while a countdown is showing still restores the right text.
 */
package com.tordalin.view

import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/**
 * "Send code" button countdown: disabled and showing the seconds left while it runs, its own text
 * and enabled again when it ends; stops when [owner] is destroyed.
 */
class CountDownTimerUtils(
    private val textView: TextView,
    owner: LifecycleOwner,
    millisInFuture: Long,
    interval: Long
) : CountDownTimer(millisInFuture, interval) {
    // The button's own text, kept across the timers that replace one another on it.
    private val text = texts.getOrPut(textView) { textView.text }

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        // Rounds up to whole seconds: 4001 ms shows 5s and 1000 ms shows 1s.
        textView.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        textView.isEnabled = true
        textView.text = text
    }

    private companion object {
        val texts = WeakHashMap<TextView, CharSequence>()
    }
}
