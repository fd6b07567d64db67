/*
 * Runs a login screen with three modes: email with password, phone with SMS code, and phone with
 * password. switchType picks which input groups are shown. Text watchers on each field set the
 * isSelected flag of that field's indicator image, and checkBtn combines those flags to decide
 * whether the sign-in button responds. The sign-in click goes to the view model. Its LiveData
 * results either open MainActivity or open the code-entry screen. The chosen area code comes back
 * from the country picker through a shared LiveData tagged with this page's name.
 */
package com.tordalin.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentLoginBinding
import com.tordalin.entity.UserInfo
import com.tordalin.event.BindWechatEvent
import com.tordalin.extensions.clickDelay
import com.tordalin.extensions.hide
import com.tordalin.extensions.loadCorner
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.extensions.toast
import com.tordalin.ui.MainActivity
import com.tordalin.ui.countrycode.CountryCodeUtil
import com.tordalin.utils.PhoneUtil
import com.tordalin.utils.StringUtil
import com.tordalin.utils.getPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Restores saved credentials and area code into the fields. A WeChat bind success posted on
 * EventBus also leads to login.
 */
class LoginFragment :
    BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {
    /**
     * Set by switchType inside initView before checkBtn or any click handler reads it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mLoginType: LoginType
    /**
     * Sent to the country picker as CountryCodeTag and compared with the returned pageName. This
     * way only selections made for this page are applied.
     */
    private val mPageName = "LoginFragment"
    /**
     * areaCode and areaId are always updated together, from a picker result or from preferences.
     * They travel as a pair to the view model and to the code screen.
     */
    private var areaCode = Constant.AREA_CODE_DEFAULT
    private var areaId = Constant.AREA_CODE_DEFAULT_ID
    private val mViewModel by viewModels<LoginViewModel>()

    /**
     * Builds the screen in one pass. Listeners and watchers are registered before the saved values
     * are written into the fields, so those setText calls fire the watchers and set the indicator
     * flags.
     */
    override fun initView(view: View) {
        // This fragment stays subscribed so onBindWechat can receive BindWechatEvent.
        EventBus.getDefault().register(this)
        // Loads the launcher icon through the loadCorner extension with corner value 20f and disk
        // caching off.
        binding.mImageView.loadCorner(
            R.mipmap.ic_launcher,
            20f,
            DiskCacheStrategy.NONE
        )
        binding.mTitleView.binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.mTitleView.binding.toolbar.background = null

        // A "type" of "email" opens email login; any other value, an absent key or no arguments at
        // all opens phone code login.
        (arguments ?: Bundle()).let {
            if (it.getString("type") == "email") {
                switchType(LoginType.email)
            } else {
                switchType(LoginType.phoneCode)
            }
        }

        // The same button does a different job in each mode. Email and phone-password modes log in
        // directly; phone-code mode first requests an SMS code.
        binding.mBtnSignIn.clickDelay {
            when (mLoginType) {
                LoginType.email -> loginEmail()
                LoginType.phoneCode -> sendCode()
                LoginType.phonePassword -> loginPassword()
            }
        }
        binding.mTvAreaCode.clickDelay {
            findNavController()
                .navigate(R.id.countryCodeFragment, Bundle().apply {
                    putString("CountryCodeTag", mPageName)
                })
        }


        // The country picker writes into this shared LiveData. The observer skips the null posted
        // in onDestroy and any empty code. Because a valid phone number depends on its area, the
        // current number is checked again against the new code.
        CountryCodeUtil.countryCodeLiveData.observe(this) {
            it?.let {
                if (it.area.code.isNotEmpty() && it.pageName == mPageName) {
                    areaCode = it.area.code
                    areaId = it.area.areaId
                    binding.mTvAreaCode.text = areaCode
                    val s = binding.mEditPhone.text.toString()
                    binding.mEditPhoneImg.show()
                    binding.mEditPhoneImg.isSelected =
                        PhoneUtil.regexPhoneWithArea(s, areaCode)
                    checkBtn()

                }
            }
        }


        // Flips between code and password login. Its button is hidden in email mode, so it only
        // acts from the two phone modes.
        binding.mBtnChangePhone.setOnClickListener {
            if (mLoginType == LoginType.phonePassword) {
                switchType(LoginType.phoneCode)
            } else {
                switchType(LoginType.phonePassword)
            }
        }
        // From either phone mode this goes to email. From email it always returns to phone-code
        // mode, not phone-password.
        binding.mBtnChangeWay.setOnClickListener {
            if (mLoginType == LoginType.email) {
                switchType(LoginType.phoneCode)

            } else {
                switchType(LoginType.email)
            }
        }
        // Both phone modes share the phone recovery screen.
        binding.mBtnForgetPassword.setOnClickListener {
            when (mLoginType) {
                LoginType.email -> findNavController().navigate(R.id.loginForgetEmailFragment)
                else -> findNavController().navigate(R.id.loginForgetPhoneFragment)
            }
        }
        binding.mEditPhone.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditPhoneBg.setFocus(hasFocus)
        }

        // Marks the phone valid only if it matches the pattern for the current areaCode, for
        // example after a different area has been picked.
        binding.mEditPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                binding.mEditPhoneImg.show()
                binding.mEditPhoneImg.isSelected =
                    PhoneUtil.regexPhoneWithArea(s, areaCode)
                checkBtn()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })

        binding.mEditEmail.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditEmailBg.setFocus(hasFocus)
        }

        // The email indicator is selected only when StringUtil.isEmail accepts the text.
        binding.mEditEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                binding.mEditEmailImg.show()
                binding.mEditEmailImg.isSelected = StringUtil.isEmail(s)
                checkBtn()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })


        binding.mEditPasswordPhone.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditPasswordPhoneBg.setFocus(hasFocus)
        }

        // Password fields only need to be non-empty; no length or format is checked here.
        binding.mEditPasswordPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                binding.mEditPasswordPhoneImg.show()
                binding.mEditPasswordPhoneImg.isSelected = s.isNotEmpty()
                checkBtn()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })

        binding.mEditPasswordEmail.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditPasswordEmailBg.setFocus(hasFocus)
        }

        binding.mEditPasswordEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val s = s.toString()
                binding.mEditPasswordEmailImg.show()
                binding.mEditPasswordEmailImg.isSelected = s.isNotEmpty()
                checkBtn()
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        })
        // The ViewModel reports outcomes through these LiveData: login success, code sent, WeChat
        // user info and loading state.
        observe(mViewModel.stateLiveData, ::onNewState)
        observe(mViewModel.sendCodeLiveData, ::sendCodeLiveData)
        observe(mViewModel.wechatLoginLiveData, ::onWeChat)

        observe(mViewModel.loadState, ::changeLoadState)
        // An "email" argument overrides the saved email. The saved email is used only when
        // arguments exist but carry no email; with no arguments at all, the field stays empty.
        arguments?.let {
            val string = it.getString("email")
            if (string != null) {
                binding.mEditEmail.setText(string)
            } else if (!getPreferences().loginUserEmail.isNullOrEmpty()) {
                binding.mEditEmail.setText(getPreferences().loginUserEmail)
            }
        }
        if (!getPreferences().loginUserPhone.isNullOrEmpty()) {
            binding.mEditPhone.setText(getPreferences().loginUserPhone)
        }

        if (!getPreferences().loginUserPasswordPhone.isNullOrEmpty()) {
            binding.mEditPasswordPhone.setText(getPreferences().loginUserPasswordPhone)

        }
        if (!getPreferences().loginUserPasswordEmail.isNullOrEmpty()) {
            binding.mEditPasswordEmail.setText(getPreferences().loginUserPasswordEmail)
        }

        // The saved area is applied only when both code and id are present, so a half-saved pair
        // never mixes with the defaults. The elvis fallbacks only satisfy the nullable type.
        if (!getPreferences().loginUserAreaCode.isNullOrEmpty()
            && !getPreferences().loginUserAreaId.isNullOrEmpty()
        ) {
            areaCode = getPreferences().loginUserAreaCode ?: ""
            areaId = getPreferences().loginUserAreaId ?: ""
        }
        binding.mTvAreaCode.text = areaCode
        binding.mBtnSignIn.isClickable = false
        // Recomputes clickability from the flags the restored values produced.
        checkBtn()
        setRegisterText()

    }

    /**
     * Uses isClickable, so the button does not respond until the required indicators for the
     * current mode are selected. For example, in phone-code mode a valid number alone is enough,
     * even if the password field is empty.
     */
    private fun checkBtn() {
        when (mLoginType) {
            LoginType.email -> {
                binding.mBtnSignIn.isClickable =
                    binding.mEditEmailImg.isSelected && binding.mEditPasswordEmailImg.isSelected
            }
            LoginType.phoneCode -> {
                binding.mBtnSignIn.isClickable = binding.mEditPhoneImg.isSelected
            }
            LoginType.phonePassword -> {
                binding.mBtnSignIn.isClickable =
                    binding.mEditPhoneImg.isSelected && binding.mEditPasswordPhoneImg.isSelected
            }
        }
    }


    /**
     * Hides every input group and the mode toggle first, then shows only what the new mode needs,
     * so no group from the earlier mode stays visible. The change icon shows the mode the change
     * button leads to.
     */
    private fun switchType(type: LoginType) {
        mLoginType = type
        binding.mBtnChangePhone.hide()
        binding.mEditEmailBg.hide()
        binding.mEditPhoneBg.hide()
        binding.mEditPasswordPhoneBg.hide()
        binding.mEditPasswordEmailBg.hide()
        when (mLoginType) {
            LoginType.email -> {
                binding.mEditEmailBg.show()
                binding.mEditPasswordEmailBg.show()
                binding.mBtnSignInText.setText(R.string.login)
                binding.mBtnChangeImg.setImageResource(R.mipmap.login_phone)

            }
            LoginType.phoneCode -> {
                binding.mBtnChangePhone.setText(R.string.login_password_login)
                binding.mBtnChangePhone.show()
                binding.mEditPhoneBg.show()
                binding.mBtnChangeImg.setImageResource(R.mipmap.login_email)
                binding.mBtnSignInText.setText(R.string.login_get_code)
            }
            LoginType.phonePassword -> {
                binding.mBtnChangePhone.setText(R.string.login_code_login)
                binding.mBtnChangePhone.show()
                binding.mEditPhoneBg.show()
                binding.mEditPasswordPhoneBg.show()
                binding.mBtnChangeImg.setImageResource(R.mipmap.login_email)
                binding.mBtnSignInText.setText(R.string.login)
            }
        }
        // The sign-in rule depends on the mode, so it must be checked again after every switch.
        checkBtn()
    }


    /**
     * Any state other than Loading hides the loading popup, including errors.
     */
    internal fun changeLoadState(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            showLoadPop()
        } else {
            hideLoadPop()
        }
    }

    /**
     * The Boolean value is not used; any emission counts as success. The phone is read again from
     * the field, trimmed as in sendCode.
     */
    internal fun sendCodeLiveData(sendCode: Boolean) {
        toast(R.string.login_send_code_success)
        findNavController().navigate(R.id.loginCodeFragment, Bundle().apply {
            putString("phone", binding.mEditPhone.text.toString().trim())
            putString("areaCode", areaCode)
            putString("areaId", areaId)
        })
    }

    /**
     * Any emitted value, true or false, leads straight to MainActivity.
     */
    internal fun onNewState(state: Boolean) {
        login()
    }


    /**
     * 微信账号绑定手机号成功后进入主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWechat(event: BindWechatEvent) {
        // Only a successful bind proceeds; an event with isBind false is ignored.
        if (event.isBind) login()
    }

    /**
     * A WeChat account with no bound phone is sent to bind one, with isBindWechat set. Completing
     * that bind later raises BindWechatEvent, which onBindWechat handles.
     */
    internal fun onWeChat(state: UserInfo) {
        if (!state.isBinded) {
            findNavController().navigate(R.id.bindNewPhoneFragment, Bundle().apply {
                putBoolean("isBindWechat", true)
            })
        } else {
            login()
        }
    }


    /**
     * Passes the field text as typed. Validity was already enforced through checkBtn gating the
     * button.
     */
    private fun loginEmail() {
        val email = binding.mEditEmail.text.toString()
        val password = binding.mEditPasswordEmail.text.toString()
        mViewModel.emailLogin(email, password)
    }

    private fun loginPassword() {
        val phone = binding.mEditPhone.text.toString()
        val password = binding.mEditPasswordPhone.text.toString()
        mViewModel.passwordLogin(phone, password, areaCode, areaId)

    }


    /**
     * Trims the number, then stops with a toast if it is empty or fails the area pattern. If
     * MessageCodeManager still holds countdown data for this area and phone, it skips a new
     * request and opens the code screen directly. Otherwise it asks the view model, and the
     * success arrives in sendCodeLiveData.
     */
    private fun sendCode() {
        val phone = binding.mEditPhone.text.toString().trim()
        if (phone.isEmpty()) {
            toast(R.string.login_edit_phone_num)
            return
        }
        if (!PhoneUtil.regexPhoneWithArea(phone, areaCode)) {
            toast(R.string.login_edit_right_phone_num)
            return
        }
        val codeCountdownData = MessageCodeManager.getCodeCountdownData(areaCode, phone)
        if (codeCountdownData != null) {
            findNavController().navigate(R.id.loginCodeFragment, Bundle().apply {
                putString("phone", phone)
                putString("areaCode", areaCode)
                putString("areaId", areaId)
            })
        } else {
            mViewModel.postSendVCode(areaCode, phone, areaId)
        }
    }


    /**
     * Posting null clears the shared country selection. Without it, LiveData would replay the last
     * value to the next observer.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(requireActivity())
        CountryCodeUtil.countryCodeLiveData.postValue(null)
    }

    /**
     * Every successful path (password, email, WeChat or bind event) ends here.
     */
    private fun login() {
        MainActivity.start(requireActivity())
    }

    /**
     * Joins the plain first string with an underlined second string in one view. Tapping it goes
     * back up rather than opening a separate screen.
     */
    private fun setRegisterText() {
        binding.mRegisterText.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.mRegisterText.setText(R.string.login_login_register1)
        val str = SpannableString(getString(R.string.login_login_register2))
        str.setSpan(UnderlineSpan(), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.mRegisterText.append(str)

    }
}
