/*
 * Drives the phone, email and password account screens: each public method starts a loading state,
 * sends one JSON request through RxHttp inside viewModelScope, and reports how it ended. On
 * success it may refresh the stored user or the cached login credentials through UserManager, then
 * posts to the LiveData tied to that request and calls loadSuccess(). On failure it shows the
 * server's error message, if there is one, as a centered toast and calls loadFail(). Passwords are
 * sent as MD5 hex digests, while the plain text is given to the credential cache. The opt-in
 * covers typeOf<T>().javaType, which builds every response parser.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.tordalin.ui.phone

import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordalin.base.BaseViewModel
import com.tordalin.entity.UserInfo
import com.tordalin.extensions.errorMsg
import com.tordalin.extensions.toast
import com.tordalin.http.AppApi
import com.tordalin.http.bean.BindPhoneFirstModel
import com.tordalin.http.bean.BindPhoneModel
import com.tordalin.http.bean.CodeLoginModel
import com.tordalin.http.bean.SendCodeModelUtil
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

class CheckPhoneViewModel : BaseViewModel() {

    /**
     * Each Boolean LiveData below is only ever posted true, once per successful request of its
     * matching method. Failures never post to them and show up only through loadFail() and the
     * toast. Because postValue is used, two successes in quick succession may reach observers as a
     * single update.
     */
    val sendCodeLiveData = MutableLiveData<Boolean>()
    val sendCodeCheckLiveData = MutableLiveData<Boolean>()
    val sendCodeEmailLiveData = MutableLiveData<Boolean>()
    val changePassLiveData = MutableLiveData<Boolean>()
    val changeEmailLiveData = MutableLiveData<Boolean>()
    val bindEmailLiveData = MutableLiveData<Boolean>()
    val changePassPhoneLiveData = MutableLiveData<Boolean>()
    val changePassEmailLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the UserInfo returned by perfectNamePd, so observers get the server's updated
     * profile rather than a flag.
     */
    val changeNamePdData = MutableLiveData<UserInfo>()


    /**
     * checkCodeLiveData, bindCodeLiveData and bindCodeFirstLiveData answer postCheckVCode,
     * postBindVCode and postFirstBindCode respectively.
     */
    val checkCodeLiveData = MutableLiveData<Boolean>()
    val bindCodeLiveData = MutableLiveData<Boolean>()
    val bindCodeFirstLiveData = MutableLiveData<Boolean>()

    /**
     * 公共获取验证码*/
    fun postSendVCode(areaCode: String, phone: String, areaId: String) {
        loading()
        viewModelScope.launch {
            // The body is the JSON of the model SendCodeModelUtil builds from phone, area code and
            // area id. The response is parsed as Any and never read, so only success or failure
            // matters.
            RxHttp.postJson("User/PostSendVCode")
                .addAll(SendCodeModelUtil.encryptSendCode(phone, areaCode, areaId).toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    sendCodeLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    // A failure without an errorMsg shows no toast but still ends the loading
                    // state through loadFail().
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }

    }

    /**
     * 发送邮箱验证码*/
    fun postSendVCodeEmail(email: String) {
        loading()
        viewModelScope.launch {
            // Follows the same flow as postSendVCode, but the model is built from the email alone
            // and success goes to sendCodeEmailLiveData.
            RxHttp.postJson("User/PostSendEmail")
                .addAll(SendCodeModelUtil.encryptSendCode(email).toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    sendCodeEmailLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }

    }

    /**
     * 公共获取验证码*/
    fun postSendVCodeCheck(areaCode: String, phone: String, areaId: String) {
        loading()
        viewModelScope.launch {
            // Differs from postSendVCode only in endpoint and in reporting to
            // sendCodeCheckLiveData, so a screen can tell the two code requests apart.
            RxHttp.postJson("User/PostSendVCodeCheckMobile")
                .addAll(SendCodeModelUtil.encryptSendCode(phone, areaCode, areaId).toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    sendCodeCheckLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    // Unlike every other method here, the error goes through the errorMsg.toast()
                    // extension, and no Toaster gravity is set first.
                    it.errorMsg.toast()
                    loadFail()
                }
        }
    }


    /**
     * 校验验证码
     * */
    fun postCheckVCode(code: CodeLoginModel) {
        loading()
        viewModelScope.launch {
            // The CodeLoginModel is serialized unchanged as the JSON body, and the parsed response
            // is ignored.
            RxHttp.postJson(AppApi.CHECK_CODE)
                .addAll(code.toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    checkCodeLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * 公共更改密码
     * */
    fun postChangePassword(password: String) {
        loading()
        viewModelScope.launch {
            // Only the MD5 hex digest of the UTF-8 password is sent. For example, "abc" becomes
            // 900150983cd24fb0d6963f7d28e17f72, and the digest is always 32 lowercase hex
            // characters.
            RxHttp.postJson("User/PostUpdatePassword")
                .add("password", password.encodeUtf8().md5().hex())
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 修改成功后更新本地缓存的登录信息*/
                    val user = UserManager.getUser()
                    // Cached credentials are refreshed for each login the current user has. A user
                    // with both a mobile and an email gets both entries updated, and a user with
                    // neither gets none, yet success is still posted. The plain password, not the
                    // digest, is passed to the cache.
                    if (!user.mobile.isNullOrEmpty()) {
                        UserManager.loginCachePhonePassword(
                            user.areaCode,
                            user.areaId,
                            user.mobile,
                            password
                        )
                    }
                    if (!user.email.isNullOrEmpty()) {
                        UserManager.loginCacheEmail(user.email, password)
                    }
                    changePassLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * 绑定邮箱**/
    fun postUserBindEmail(email: String) {
        loading()
        viewModelScope.launch {
            // The server returns the updated UserInfo, which replaces the stored user before
            // observers are notified.
            RxHttp.postJson("User/PostUserBindEmail")
                .add("email", email)
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 绑定成功更新*/
                    UserManager.setUser(it)
                    bindEmailLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * 更改邮箱**/
    fun postSaveEditEmail(email: String) {
        loading()
        viewModelScope.launch {
            // Matches postUserBindEmail apart from endpoint and LiveData, and the returned
            // UserInfo again replaces the stored user.
            RxHttp.postJson("User/PostSaveEditEmail")
                .add("email", email)
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 更改成功更新*/
                    UserManager.setUser(it)
                    changeEmailLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {

                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * 手机号找回密码
     * */
    fun postChangePasswordPhone(
        phone: String,
        v_code: String,
        password: String,
        areacode: String,
        areaId: String
    ) {
        loading()
        viewModelScope.launch {
            // The five values go into the JSON body under these exact keys, and the password is
            // hashed as in postChangePassword. The response is parsed as Any, so the cache after
            // success is filled from the method's own arguments.
            RxHttp.postJson("User/PostForgetPassword")
                .add("phone", phone)
                .add("v_code", v_code)
                .add("new_password", password.encodeUtf8().md5().hex())
                .add("areacode", areacode)
                .add("areaId", areaId)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 修改成功后更新本地缓存的登录信息*/
                    UserManager.loginCachePhonePassword(
                        areacode,
                        areaId,
                        phone,
                        password
                    )
                    // Observers are notified only after the phone credentials have been cached.
                    changePassPhoneLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * 发送邮箱忘记密码
     * */
    fun postChangePasswordEmail(email: String, code: String, password: String) {
        loading()
        viewModelScope.launch {
            // The keys differ from the phone flow: newPassword and code here, versus new_password
            // and v_code there.
            RxHttp.postJson("User/PostEmailForgetPassword")
                .add("newPassword", password.encodeUtf8().md5().hex())
                .add("code", code)
                .add("email", email)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 修改成功后更新本地缓存的登录信息*/
                    UserManager.loginCacheEmail(email, password)
                    // Observers are told after the email and plain password from the arguments
                    // have been cached.
                    changePassEmailLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }

    }


    /**
     * 完善用户名和密码
     * */
    fun perfectNamePd(type: Int, name: String = "", password: String = "") {
        loading()
        viewModelScope.launch {
            // type and name are sent unchanged, so the default name goes out as an empty string.
            // An empty password is sent as "" rather than as the MD5 of an empty string.
            RxHttp.postJson("UserTools/PostUpdateUserName")
                .add("type", type)
                .add("name", name)
                .add("password", if (password.isEmpty()) "" else password.encodeUtf8().md5().hex())
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    // The profile is posted before the credential cache is written. The cache uses
                    // the area code, area id and mobile from the returned user, not from any
                    // argument.
                    changeNamePdData.postValue(it)
                    //缓存登录信息
                    // A skip (type 2) sets no password, so none is sent or cached.
                    if (password.isNotEmpty()) UserManager.loginCachePhonePassword(it.areaCode, it.areaId, it.mobile, password)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }


    /**
     * 绑定手机号
     * */
    fun postBindVCode(code: BindPhoneModel) {
        loading()
        viewModelScope.launch {
            // The response is parsed as UserInfo, but the local update below takes areacode,
            // areaId and phone from the request model instead.
            RxHttp.postJson("User/postSaveEditMobile")
                .addAll(code.toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 绑定成功更新
                    * */
                    UserManager.getUser().areaCode = code.areacode
                    UserManager.getUser().areaId = code.areaId
                    UserManager.getUser().mobile = code.phone
                    // saveUser() runs after all three fields are written through getUser(), so
                    // they are persisted together.
                    UserManager.saveUser()
                    bindCodeLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }

    /**
     * 第一次绑定
     * */
    fun postFirstBindCode(code: BindPhoneFirstModel) {
        loading()
        viewModelScope.launch {
            // Unlike postBindVCode, the whole returned UserInfo replaces the stored user here.
            RxHttp.postJson("User/PostFirstBindMobile")
                .addAll(code.toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    /*
                    * 绑定成功后更新本地用户信息*/
                    UserManager.setUser(it)
                    bindCodeFirstLiveData.postValue(true)
                    loadSuccess()
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    loadFail()
                }
        }
    }
}
