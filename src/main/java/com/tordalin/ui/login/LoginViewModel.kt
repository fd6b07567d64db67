/*
 * Drives the login screen's phone, e-mail, WeChat and country-code requests. Each public method
 * launches a coroutine in viewModelScope, posts a JSON body with RxHttp and unwraps the response
 * into a typed result. On success it caches credentials and the user through the shared
 * UserManager, then reports through BaseViewModel's loadSuccess and one of the LiveData fields the
 * screen observes. On failure it clears the cached user for login calls, shows the server message
 * as a centered toast, and calls loadFail.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.tordalin.ui.login

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordalin.base.BaseViewModel
import com.tordalin.constant.Constant
import com.tordalin.entity.CountryCodeDataJson
import com.tordalin.entity.UserInfo
import com.tordalin.extensions.getErrorCode
import com.tordalin.extensions.getErrorMsg
import com.tordalin.http.bean.CodeLoginModel
import com.tordalin.http.bean.SendCodeModelUtil
import com.tordalin.http.bean.WechatModel
import com.tordalin.manager.UserManager
import com.tordalin.utils.toJson
import com.hjq.toast.Toaster
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

class LoginViewModel : BaseViewModel() {
    /**
     * Unlike the Boolean signals, this carries the whole UserInfo returned by the WeChat login.
     */
    val wechatLoginLiveData = MutableLiveData<UserInfo>()
    val sendCodeLiveData = MutableLiveData<Boolean>()
    val emailRegisterLiveData = MutableLiveData<Boolean>()
    /**
     * Posted only when registration fails with error code -101, and in that case no toast is
     * shown, so the screen must react itself.
     */
    val emailUsedLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true after a password, SMS-code or e-mail login succeeds; no shown path ever posts
     * false.
     */
    val stateLiveData = MutableLiveData<Boolean>()
    val countryCode: MutableLiveData<CountryCodeDataJson> = MutableLiveData()

    /**
     * Every successful login path and registration ends here, with setUser called before saveUser.
     */
    private fun loginSuccess(result: UserInfo) {
        UserManager.setUser(result)
        UserManager.saveUser()
    }

    /**
     * Only the login calls use this; a failed registration or code send leaves the current
     * UserManager user alone.
     */
    private fun loginFail() {
        UserManager.clearUser()
    }

    /**
     * The password is sent as the lowercase hex MD5 of its UTF-8 bytes, always 32 characters,
     * while the plain password is what gets cached locally.
     */
    fun passwordLogin(username: String, password: String, areacode: String, areaId: String) {
        loading()
        viewModelScope.launch {
            RxHttp.postJson("User/PostPasswordLogin")
                .add("phone", username)
                .add("password", password.encodeUtf8().md5().hex())
                .add("areacode", areacode)
                .add("areaId", areaId)
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    // Area code, area id and mobile come from the server's reply, not from the
                    // arguments, so the cache holds what the server echoes back.
                    UserManager.loginCachePhonePassword(it.areaCode, it.areaId, it.mobile, password)
                    loginSuccess(it)
                    loadSuccess()
                    stateLiveData.postValue(true)
                }.onFailure {
                    loginFail()
                    // getErrorMsg can yield null; then no toast appears, but loadFail still runs.
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * Uses the same MD5 hashing as emailLogin, so a password registered here matches a later
     * e-mail login. On success the user is logged in at once.
     */
    fun postEmailRegister(name: String, email: String, password: String) {
        loading()
        viewModelScope.launch {
            RxHttp.postJson("User/PostEmailRegister")
                .add("password", password.encodeUtf8().md5().hex())
                .add("name", name)
                .add("email", email)
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    UserManager.loginCacheEmail(it.email, password)
                    loginSuccess(it)
                    loadSuccess()
                    // Registration signals this field, not stateLiveData, so the screen can tell
                    // registration apart from login.
                    emailRegisterLiveData.postValue(true)
                }.onFailure {
                    // -101: the e-mail is already registered
                    if (it.getErrorCode() == -101) {
                        emailUsedLiveData.postValue(true)
                    } else {
                        it.getErrorMsg()?.let {
                            Toaster.setGravity(Gravity.CENTER, 0, 0)
                            Toaster.show(it)
                        }
                    }
                    // Runs for both the -101 branch and any other error.
                    loadFail()
                }
        }
    }

    /**
     * The body's fields come from serialising the object that SendCodeModelUtil.encryptSendCode
     * builds. The String reply is ignored, and success only posts true.
     */
    fun postSendVCode(areaCode: String, phone: String, areaId: String) {
        loading()
        viewModelScope.launch {
            RxHttp.postJson("User/PostSendVCode")
                .addAll(SendCodeModelUtil.encryptSendCode(phone, areaCode, areaId).toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                .awaitResult()
                .onSuccess {
                    sendCodeLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    fun codeLogin(phone: String, code: String, areaCode: String, areaId: String) {
        loading()
        viewModelScope.launch {
            RxHttp.postJson("User/PostVCodeLogin")
                .addAll(CodeLoginModel(phone, code, areaCode, areaId).toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    // SMS-code login caches the phone details but no password.
                    UserManager.loginCachePhoneCode(it.areaCode, it.areaId, it.mobile)
                    loginSuccess(it)
                    stateLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    loginFail()
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * Mirrors passwordLogin, with e-mail and hashed password instead of phone fields.
     */
    fun emailLogin(email: String, password: String) {
        loading()
        viewModelScope.launch {
            RxHttp.postJson("User/PostEmailLogin")
                .add("password", password.encodeUtf8().md5().hex())
                .add("email", email)
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    UserManager.loginCacheEmail(it.email, password)
                    loginSuccess(it)
                    stateLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    loginFail()
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /** 微信授权返回的 code 登录 */
    fun wechatLogin(code: String) {
        // No credentials are cached here; only the returned user is stored and handed to the
        // screen.
        loading()
        viewModelScope.launch {
            RxHttp.postJson(Constant.PostWechatLogin)
                .addAll(WechatModel(code).toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    loginSuccess(it)
                    wechatLoginLiveData.postValue(it)
                    loadSuccess()
                }.onFailure {
                    loginFail()
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    fun postCountryCode() {
        // No loading() call comes first, yet the success and failure paths still call loadSuccess
        // and loadFail.
        viewModelScope.launch {
            RxHttp.postJson("SystemConfig/PostAllCountryCode")
                .add("", "")
                .toAwait(BaseRxHttp.wrapResponseParser<CountryCodeDataJson>(typeOf<CountryCodeDataJson>().javaType))
                .awaitResult()
                .onSuccess {
                    // The parsed list goes straight to observers; nothing in UserManager changes.
                    countryCode.postValue(it)
                    loadSuccess()
                }.onFailure {
                    it.getErrorMsg()?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }
}
