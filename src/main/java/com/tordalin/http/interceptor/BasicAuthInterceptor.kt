/*
 * Adds identity and client headers to each request passing through this OkHttp interceptor, then
 * hands the rebuilt request down the chain. The accessToken header comes from the cached user: a
 * stored token is sent as is; if it is blank, a "basic " credential is built from the stored user
 * name and password, and if either of those is blank the header is sent empty.
 */
package com.tordalin.http.interceptor

import android.util.Base64

import com.tordalin.manager.UserManager
import com.tordalin.utils.language.LocaleUtils

import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        //构造请求主题
        val request = chain.request()

        val basicAuth = getAuthorization()
        val language = LocaleUtils.getLanguage()
        val url = request.url().toString()
        //设置请求Header
        return chain.proceed(
            request.newBuilder()
                .header("accessToken", basicAuth)
                .header("language", language)
                .header("systemType", "android")
                .header("region", "")
                .header("versionCodeHeader", "99")
                .url(url)
                .build()
        )
    }

    /**
     * Example: blank token, user name "a", password "b" gives "basic " plus the Base64 of "a:b",
     * and NO_WRAP keeps line breaks out of the header value.
     */
    private fun getAuthorization(): String {
        var auth = UserManager.getUser().accessToken
        val authUserName = UserManager.getUser().userName
        val authPassword = UserManager.getUser().passWord

        // A non-blank token always wins, even when a user name and password are also stored.
        if(auth.isBlank()){
            auth = if (authUserName.isNotBlank() && authPassword.isNotBlank()) {
                "$authUserName:$authPassword".let { credentials ->
                    "basic " + Base64.encodeToString(
                        credentials.toByteArray(),
                        Base64.NO_WRAP
                    )
                }
            } else {
                ""
            }
        }

        return auth
    }
}
