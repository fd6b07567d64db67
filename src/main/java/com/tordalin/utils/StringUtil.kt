/*
 * Email check: null or blank input is false before the platform email pattern is tried.
 */
package com.tordalin.utils

import android.util.Patterns

object StringUtil {
    fun isEmail(s: CharSequence?) = !s.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(s).matches()
}
