// Stands in for Toaster (com.hjq.toast): init(app), setGravity(gravity, x, y) and show(text) as an Android Toast, from any thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object Toaster {
    private lateinit var app: Application
    private var gravity: IntArray? = null

    fun init(application: Application) {
        app = application
    }

    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        this.gravity = intArrayOf(gravity, xOffset, yOffset)
    }

    /**
     * Null or empty text still makes a toast in this stub; Toaster returns without showing
     * anything for such text.
     */
    fun show(text: CharSequence?) {
        val g = gravity
        val toast = Runnable {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).apply { if (g != null) setGravity(g[0], g[1], g[2]) }.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run() else Handler(Looper.getMainLooper()).post(toast)
    }
}
