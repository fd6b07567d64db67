// Stand-in for RxHttp's rxhttp.wrapper.exception types: an HTTP error status, and a server answer
// whose code says failure.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class HttpStatusCodeException(response: Response) :
    IOException("${response.code()} ${response.message()} ${response.request().url()}") {
    val statusCode: Int = response.code()
}

class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message)
