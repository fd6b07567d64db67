// Stand-in for RxHttp's rxhttp.wrapper.* types the app and the rxhttp stand-in use.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
