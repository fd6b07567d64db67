package com.tordalin.ui.phone

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tordalin.entity.UserInfo
import com.tordalin.http.bean.CodeLoginModel
import com.tordalin.http.bean.SendCodeModelUtil
import com.tordalin.stubserver.StubServer
import com.tordalin.utils.toJson
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf

/** Accounts made on the stand-in for the account tests, and the page a nav host shows. */
const val SG = "+65"
const val SG_ID = "4bf6d5a12c8b4278891e03dc0d82e67e"

fun md5(s: String) = s.encodeUtf8().md5().hex()

/** Logs a phone number in by SMS code (the server makes the account on first use). */
fun phoneUser(server: StubServer, phone: String, area: String = SG, areaId: String = SG_ID): UserInfo = runBlocking {
    RxHttp.postJson("User/PostSendVCode").addAll(SendCodeModelUtil.encryptSendCode(phone, area, areaId).toJson())
        .toAwait(BaseRxHttp.wrapResponseParser<String>(javaTypeOf<String>())).awaitResult().getOrThrow()
    RxHttp.postJson("User/PostVCodeLogin").addAll(CodeLoginModel(phone, server.verificationCode(area, phone), area, areaId).toJson())
        .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>())).awaitResult().getOrThrow()
}

/** Registers an account that has an e-mail address and no phone. */
fun emailUser(email: String, password: String = "secret1"): UserInfo = runBlocking {
    RxHttp.postJson("User/PostEmailRegister").add("password", md5(password)).add("name", "Ann").add("email", email)
        .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>())).awaitResult().getOrThrow()
}

/** The server's current view of the logged-in user. */
fun serverUser(): UserInfo = runBlocking { RxHttp.postJson("User/PostUser").add("", "").toAwait<UserInfo>().awaitResult().getOrThrow() }

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun nav(activity: FragmentActivity, host: Int): NavController =
    (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).navController

fun page(activity: FragmentActivity, host: Int): Fragment =
    (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Clicks a view the page has made clickable. */
fun tap(v: View) {
    assertTrue("not clickable", v.isClickable)
    v.performClick()
    idle()
}
