// Stand-in for RxHttp's rxhttp.wrapper.parse.Parser: turns an OkHttp response into a value.
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException

fun interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
