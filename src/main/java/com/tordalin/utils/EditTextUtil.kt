/*
 * Shows or hides the soft keyboard for an EditText, using the given activity or, when it is null,
 * the field's own context.
 */
package com.tordalin.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object EditTextUtil {
    fun showKeyboard(activity: Activity?, et: EditText) {
        // Focus comes first because showSoftInput acts on the focused view.
        et.requestFocus()
        imm(activity ?: et.context).showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(activity: Activity?, et: EditText) {
        // Uses the field's window token, so the field must be attached to a window.
        imm(activity ?: et.context).hideSoftInputFromWindow(et.windowToken, 0)
    }

    private fun imm(ctx: Context) = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
