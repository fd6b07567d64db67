/*
 * Recursively unwraps ContextWrapper base contexts until it reaches an Activity. It throws
 * IllegalArgumentException when the chain ends without one, as with the application context.
 */
package com.tordalin.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** The activity behind [ctx], unwrapping context wrappers. */
    fun scanForActivity(ctx: Context): Activity = when (ctx) {
        is Activity -> ctx
        is ContextWrapper -> scanForActivity(ctx.baseContext)
        else -> throw IllegalArgumentException("No activity behind $ctx")
    }
}
