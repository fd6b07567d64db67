/*
 * Toast helpers over Toaster. The Int and String forms end in the CharSequence one, which ignores
 * null and sets centre gravity again before every show.
 */
package com.tordalin.extensions

import android.view.Gravity
import androidx.annotation.StringRes
import com.hjq.toast.Toaster
import com.tordalin.base.BaseApplication

/** Centred toast, like [Throwable.toast]. */
fun toast(msg: CharSequence?) {
    msg ?: return
    Toaster.setGravity(Gravity.CENTER, 0, 0)
    Toaster.show(msg)
}

fun toast(@StringRes resId: Int) = toast(BaseApplication.INSTANCE.getString(resId))

@JvmName("toastRes")
fun Int.toast() = toast(this)

@JvmName("toastText")
fun String?.toast() = toast(this)
