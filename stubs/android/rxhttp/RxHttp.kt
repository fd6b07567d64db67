// Stand-in for RxHttp (rxhttp.*): the runtime and the classes its annotation processor generates for this app
// (RxHttp, RxHttpJsonParam, BaseRxHttp with wrapResponseParser from the app's response parser).
// Real HTTP on OkHttp 3 with Gson JSON bodies; relative paths are joined to the app's BASE_URL.
package rxhttp

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordalin.di.BASE_URL
import com.tordalin.http.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.javaTypeOf
import java.lang.reflect.Type

object RxHttpPlugins {
    var okClient: OkHttpClient = OkHttpClient()
        private set
    var gson: Gson = Gson()
        private set

    fun init(client: OkHttpClient) = apply { okClient = client }

    fun setGson(gson: Gson) = apply { this.gson = gson }
}

abstract class BaseRxHttp : CallFactory {
    companion object {
        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

open class RxHttp {
    companion object {
        @JvmStatic
        fun postJson(url: String) = RxHttpJsonParam(url)
    }
}

class RxHttpJsonParam(private val url: String) : BaseRxHttp() {
    private val body = JsonObject()

    fun add(key: String, value: Any?) = apply { body.add(key, RxHttpPlugins.gson.toJsonTree(value)) }

    fun addAll(jsonObject: String) = apply {
        RxHttpPlugins.gson.fromJson(jsonObject, JsonObject::class.java)?.entrySet()?.forEach { body.add(it.key, it.value) }
    }

    private fun fullUrl(): String {
        if (url.startsWith("http")) return url
        val domain = BASE_URL.trimEnd('/')
        return if (url.startsWith("/")) domain + url else "$domain/$url"
    }

    override fun newCall(): Call = RxHttpPlugins.okClient.newCall(
        Request.Builder().url(fullUrl())
            .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), RxHttpPlugins.gson.toJson(body)))
            .build()
    )
}

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        newCall().execute().use { response ->
            if (!response.isSuccessful) throw HttpStatusCodeException(response)
            parser.onParse(response)
        }
    }
}

/** Reads the whole body as [T] (no envelope). */
inline fun <reified T> CallFactory.toAwait(): Await<T> {
    val type = javaTypeOf<T>()
    return toAwait(Parser { RxHttpPlugins.gson.fromJson<T>(it.body()!!.charStream(), type) })
}

suspend fun <T> Await<T>.awaitResult(): Result<T> = runCatching { await() }

suspend fun <T> Await<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> = awaitResult().onSuccess(onSuccess)
