/*
 * Turns a failed request's Throwable into a numeric code and a user-facing message, and can show
 * that message as a centered toast. getErrorCode takes the HTTP status of HttpStatusCodeException
 * or the error code of ParseException, otherwise -1, and isSuccess checks it against 0.
 * getErrorMsg gives the app's generic network-error string for host, timeout, connect, protocol,
 * HTTP and JSON failures, an empty string for cancellation, and the exception's own message
 * otherwise.
 */
package com.tordalin.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.view.Gravity
import com.google.gson.JsonSyntaxException
import com.tordalin.R
import com.tordalin.base.BaseApplication
import com.hjq.toast.Toaster
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 *  异常拓展
 *
 */

fun Throwable.toast() = getErrorMsg()?.run {
    Toaster.setGravity(Gravity.CENTER, 0, 0)
    Toaster.show(this)
}


/**
 * 是否请求成功：errorCode=0
 */
fun Throwable.isSuccess() = getErrorCode() == 0


/**
 * 获取错误码code
 */
fun Throwable.getErrorCode() = when (this) {
    is HttpStatusCodeException -> statusCode //Http请求失败异常
    is ParseException -> errorCode.toInt()   //ok请求成功，但解析异常
    else -> -1
}

/**
 * 获取异常信息
 */
fun Throwable.getErrorMsg(): String {
    val application = BaseApplication.INSTANCE
    val defaultMsg = application.getString(R.string.common_error_net)
    // Order matters: TimeoutCancellationException is a CancellationException, so the timeout
    // branch must come first or timeouts would yield an empty message.
    return when (this) {
        //网络未连接
        is UnknownHostException -> {
            application.isNetworkConnected()
            defaultMsg
        }
        is SocketTimeoutException,
        is TimeoutException,
        is TimeoutCancellationException ->
            defaultMsg
        is CancellationException ->
            ""
        is ConnectException,                      //服务器未启动
        is ProtocolException,                       //请求异常一般为服务器异常
        is HttpStatusCodeException,               //Http请求失败异常
        is JsonSyntaxException ->
            defaultMsg
        is ParseException ->                     //ok请求成功，但解析异常
            message ?: errorCode
        else ->
            message ?: toString()
    }
}

/**
 * 判断网络是否连接
 */
@Suppress("DEPRECATION")
private fun Context.isNetworkConnected() =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .activeNetworkInfo
        ?.isAvailable
        ?: false

/** Property forms of [getErrorMsg] and [getErrorCode]. */
val Throwable.errorMsg: String
    /**
     * JvmName keeps this getter from clashing on the JVM with the getErrorMsg extension function,
     * which has the same signature.
     */
    @JvmName("errorMsgOf") get() = getErrorMsg()

val Throwable.errorCode: Int
    @JvmName("errorCodeOf") get() = getErrorCode()
