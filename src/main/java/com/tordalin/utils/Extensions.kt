/*
 * Shared helpers: one Gson instance for JSON output, and a way to switch off RecyclerView item
 * animation.
 */
package com.tordalin.utils

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

private val gson = Gson()

/** Gson JSON of this object ("null" for null). */
fun Any?.toJson(): String = gson.toJson(this)

/** No item animation, so changing a row does not make it flicker. */
fun RecyclerView.removeAllAnimation() {
    itemAnimator = null
}
