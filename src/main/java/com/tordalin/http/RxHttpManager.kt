/*
 * Must be initialised once before any request. ResponseParser reuses the same Gson, so requests
 * and answers are parsed with one configuration.
 */
package com.tordalin.http

import android.app.Application
import com.google.gson.Gson
import com.tordalin.http.interceptor.BasicAuthInterceptor
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.util.concurrent.TimeUnit

/**
 * Builds the one OkHttp client every RxHttp request goes through (auth and platform headers from
 * [BasicAuthInterceptor]) and the Gson that reads the answers.
 */
object RxHttpManager {

    val gson = Gson()

    fun init(app: Application) {
        // Connecting may take up to 15 seconds and each read or write up to 20. Every request
        // passes BasicAuthInterceptor.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(BasicAuthInterceptor())
            .build()
        RxHttpPlugins.init(client).setGson(gson)
    }
}
