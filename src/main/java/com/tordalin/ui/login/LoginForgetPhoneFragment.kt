/*
 * Runs the phone-based password reset screen: the user picks an area code, enters a phone number,
 * requests a verification code, then types a new password twice and submits. Each field's text
 * watcher sets the selected state of a marker image to record whether that field is valid, and
 * checkBtn makes the confirm button clickable only when all four markers are selected. Requests go
 * through CheckPhoneViewModel, whose loadState drives the loading dialog and whose
 * changePassPhoneLiveData closes the screen on success. The area code arrives through the shared
 * CountryCodeUtil LiveData, is filtered by this page's name, and is cleared in onDestroy.
 */
package com.tordalin.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentLoginForgetPhoneBinding
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.extensions.toast
import com.tordalin.manager.UserManager
import com.tordalin.ui.countrycode.CountryCodeUtil
import com.tordalin.ui.phone.CheckPhoneViewModel
import com.tordalin.utils.PhoneUtil
import com.tordalin.view.CountDownTimerUtils

/**
 * 功能:         忘记密码
 */
class LoginForgetPhoneFragment :
    BaseFragment<FragmentLoginForgetPhoneBinding>(FragmentLoginForgetPhoneBinding::inflate) {
    private var downTimerUtils: CountDownTimerUtils? = null
    /**
     * Both start from the defaults; initView replaces them with the signed-in user's values when
     * an access token exists, and a country picker result can replace them again.
     */
    private var areaCode = Constant.AREA_CODE_DEFAULT
    private var areaId = Constant.AREA_CODE_DEFAULT_ID
    private val mViewModel: CheckPhoneViewModel by viewModels()
    /**
     * Sent to the country picker as CountryCodeTag and compared with the pageName of each result,
     * so only selections made for this screen are applied.
     */
    private val mPageName = "LoginForgetPhoneFragment"

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.binding.toolbarTitle.text = resources.getString(R.string.forget_pw)
        //发送验证码
        observe(mViewModel.sendCodeLiveData, ::sendCodeLiveData)

        //忘记密码
        observe(mViewModel.changePassPhoneLiveData, ::changePassData)

        observe(mViewModel.loadState, ::changeLoadState)

        binding.mTitleView.binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.mBtnSendCode.setOnClickListener {
            sendCode()
        }
        binding.mBtnConfirmBg.setOnClickListener {
            changePassWord()
        }
        binding.mTvAreaCode.setOnClickListener {
            findNavController().navigate(
                R.id.countryCodeFragment,
                bundleOf("CountryCodeTag" to mPageName)
            )
        }
        //发送验证码倒计时
        downTimerUtils = CountDownTimerUtils(
            binding.mBtnSendCode,
            this,
            60000,
            1000
        )
        // An empty token is taken as not signed in, which leaves the default area code and id in
        // place.
        if (UserManager.user.accessToken.isNotEmpty()) {
            areaCode = UserManager.user.areaCode
            areaId = UserManager.user.areaId
        }
        binding.mTvAreaCode.text = areaCode
        // Null values are skipped because onDestroy posts null to clear the shared selection.
        CountryCodeUtil.countryCodeLiveData.observe(
            this
        ) {
            it?.let {
                if (it.area.code.isNotEmpty() && it.pageName == mPageName) {
                    areaCode = it.area.code
                    areaId = it.area.areaId
                    binding.mTvAreaCode.text = areaCode
                    // The phone number is rechecked because the same digits can pass under one
                    // area code and fail under another.
                    val phoneStr = binding.mEditPhone.text.toString()
                    binding.mEditPhoneImg.show()
                    binding.mEditPhoneImg.isSelected =
                        PhoneUtil.regexPhoneWithArea(phoneStr, areaCode)
                    checkBtn()
                }
            }
        }
        binding.mEditPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.mEditPhoneBg.setFocus(hasFocus)
        }
        binding.mEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val phoneStr = editable.toString()
                binding.mEditPhoneImg.show()
                binding.mEditPhoneImg.isSelected =
                    PhoneUtil.regexPhoneWithArea(phoneStr, areaCode)
                checkBtn()
            }
        })
        binding.mEditCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.mEditCodeBg.setFocus(hasFocus)
        }
        binding.mEditCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val codeStr = editable.toString()
                binding.mEditCodeImg.show()
                // Exactly six characters counts as a valid code; five or seven leave the marker
                // unselected.
                binding.mEditCodeImg.isSelected = codeStr.length == 6
                checkBtn()
            }
        })
        binding.mEditPassword1.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.mEditPasswordBg1.setFocus(hasFocus)
        }
        binding.mEditPassword1.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkPassword()
                checkBtn()
            }
        })
        binding.mEditPassword2.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.mEditPasswordBg2.setFocus(hasFocus)
        }
        binding.mEditPassword2.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkPassword()
                checkBtn()
            }
        })
        // This must come after the setOnClickListener calls above, because setting a click
        // listener makes the view clickable again; the button stays inert until checkBtn finds all
        // four fields valid.
        binding.mBtnConfirmBg.isClickable =
            false
    }

    /**
     * Reads the marker images' selected state as the validity record, so each watcher calls it
     * only after updating its own marker.
     */
    private fun checkBtn() {
        binding.mBtnConfirmBg.isClickable =
            binding.mEditPhoneImg.isSelected && binding.mEditCodeImg.isSelected && binding.mEditPasswordImg1.isSelected && binding.mEditPasswordImg2.isSelected
    }

    /**
     * Both fields are rechecked on every edit of either, so editing the first password also
     * re-evaluates whether the second still matches. Example: "abc123" and "abc124" are both six
     * characters, so the first marker is selected but the second is not. Lengths here are of the
     * untrimmed text.
     */
    private fun checkPassword() {
        val pass1 = binding.mEditPassword1.text.toString()
        val pass2 = binding.mEditPassword2.text.toString()
        binding.mEditPasswordImg1.show()
        binding.mEditPasswordImg1.isSelected = pass1.isNotEmpty() && pass1.length >= 6
        binding.mEditPasswordImg2.show()
        binding.mEditPasswordImg2.isSelected =
            pass2.isNotEmpty() && pass2.length >= 6 && pass1 == pass2
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData hands its latest value to each new observer, so clearing it keeps a later
        // screen from receiving this page's old selection.
        CountryCodeUtil.countryCodeLiveData.postValue(null)
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    /**
     * Any state other than Loading, including null, hides the dialog.
     */
    private fun changeLoadState(loadState: LoadState?) {
        if (loadState is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
        }
    }

    private fun sendCodeLiveData(sendCode: Boolean) {

    }

    /**
     * Only a true result acts, showing a confirmation and returning to the previous screen; false
     * leaves the form as it is.
     */
    private fun changePassData(success: Boolean) {
        //修改成功
        if (success) {
            toast(R.string.login_change_pw_success)
            findNavController().navigateUp()
        }
    }

    //发送验证码
    private fun sendCode() {
        // Repeats the phone watcher's check, with a toast saying why no code is sent.
        val phoneStr = binding.mEditPhone.text.toString().trim()
        if (phoneStr.isEmpty()) {
            toast(R.string.login_phone_num_hit)
            return
        }
        if (!PhoneUtil.regexPhoneWithArea(phoneStr, areaCode)) {
            toast(R.string.login_edit_right_phone_num)
            return
        }
        // The countdown starts once the number passes both checks, before the ViewModel request is
        // made.
        downTimerUtils!!.start()
        mViewModel.postSendVCode(areaCode, phoneStr, areaId)
    }

    //修改密码
    private fun changePassWord() {
        // Fields are trimmed here but not in checkPassword, so " abc12" enables the button yet is
        // rejected below as shorter than six. The phone number and code are not rechecked here and
        // depend on the button's gating.
        val phoneStr = binding.mEditPhone.text.toString().trim()
        val codeStr = binding.mEditCode.text.toString().trim()
        val pw1 = binding.mEditPassword1.text.toString().trim()
        val pw2 = binding.mEditPassword2.text.toString().trim()
        if (pw1.length < 6) {
            toast(R.string.login_new_pw_min_length)
            return
        }
        if (pw1 != pw2) {
            toast(R.string.login_new_pw_check)
            return
        }
        mViewModel.postChangePasswordPhone(phoneStr, codeStr, pw1, areaCode,areaId)
    }
}
