/*
 * Gives Java and Kotlin callers static Glide.with entry points; the View form ties requests to the
 * lifecycle of what holds that view.
 */
package com.tordalin.glide

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Written in place of the class Glide's processor generates from [MyAppGlideModule]. */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}
