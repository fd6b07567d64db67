/*
 * Turns RxHttp responses into payload objects using the shared Gson from RxHttpManager.
 */
package com.tordalin.http

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

/**
 * The parser behind `BaseRxHttp.wrapResponseParser`: reads the server envelope
 * `{"code": 0, "msg": "...", "data": ...}`, returns `data` as [type] when code is 0, and throws
 * [ParseException] with the code and msg otherwise.
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    override fun onParse(response: Response): T {
        val body = RxHttpManager.gson.fromJson(response.body()!!.string(), JsonObject::class.java)
        // An empty body, or one without code, fails as a syntax error rather than as a server
        // error.
        val code = body?.get("code")?.asInt ?: throw JsonSyntaxException("no code in the answer")
        if (code != 0) {
            // A missing or JSON-null msg gives an exception with a null message. For example,
            // {"code":1003,"msg":"expired"} throws with code "1003".
            val msg = body.get("msg")?.takeUnless { it.isJsonNull }?.asString
            throw ParseException(code.toString(), msg, response)
        }
        // A missing data field becomes JsonNull, which Gson reads as null.
        return RxHttpManager.gson.fromJson(body.get("data") ?: JsonNull.INSTANCE, type)
    }
}
