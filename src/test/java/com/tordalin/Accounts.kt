package com.tordalin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lzx.starrysky.utils.md5
import com.tordalin.entity.UserInfo
import com.tordalin.http.bean.CodeLoginModel
import com.tordalin.http.bean.SendCodeModelUtil
import com.tordalin.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

// Accounts made directly on the backend stand-in, for the tests that need one.

/** Singapore's area code and its id in the stand-in's country list. */
const val SG = "+65"
const val SG_ID = "4bf6d5a12c8b4278891e03dc0d82e67e"

/**
 * Logs a phone number in by SMS code (the server makes the account on first use). With a [password] the
 * account is then given [name] and that password, as the first-log-in page does; the user is returned
 * as the code log-in answered.
 */
fun phoneUser(
    server: StubServer, phone: String, area: String = SG, areaId: String = SG_ID,
    password: String? = null, name: String = "Ann"
): UserInfo {
    post(server, "User/PostSendVCode", SendCodeModelUtil.encryptSendCode(phone, area, areaId))
    val user = post(server, "User/PostVCodeLogin", CodeLoginModel(phone, server.verificationCode(area, phone)!!, area, areaId))
        .let { Gson().fromJson(it, UserInfo::class.java) }
    if (password != null) {
        post(server, "UserTools/PostUpdateUserName", mapOf("type" to 1, "name" to name, "password" to password.md5()), user.accessToken)
    }
    return user
}

/** Registers an account that has an e-mail address and no phone (invited by the account [inviteId], if any). */
fun emailUser(server: StubServer, email: String, password: String = "secret1", name: String = "Ann", inviteId: String = ""): UserInfo {
    val body = mapOf("name" to name, "email" to email, "password" to password.md5(), "invite_id" to inviteId)
    return Gson().fromJson(post(server, "User/PostEmailRegister", body), UserInfo::class.java)
}

/** The server's current view of the logged-in user. */
fun serverUser(): UserInfo = runBlocking { RxHttp.postJson("User/PostUser").add("", "").toAwait<UserInfo>().awaitResult().getOrThrow() }

/** Posts [body] as JSON to the stand-in's [path] (as the holder of [token]) and returns its answer's data. */
private fun post(server: StubServer, path: String, body: Any, token: String = ""): JsonObject? {
    val json = RequestBody.create(MediaType.get("application/json"), Gson().toJson(body))
    val request = Request.Builder().url(server.url() + path).header("accesstoken", token).post(json).build()
    val answer = OkHttpClient().newCall(request).execute().use { Gson().fromJson(it.body()!!.string(), JsonObject::class.java) }
    check(answer["code"].asInt == 0) { "$path: ${answer["msg"]}" }
    return answer["data"]?.takeIf { it.isJsonObject }?.asJsonObject
}
