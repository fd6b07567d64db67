/*
 * Collects a new phone number and a six-digit verification code, then binds them to the logged-in
 * user through CheckPhoneViewModel. Each change to the phone text, the code text or the chosen
 * area code revalidates and marks the matching indicator image selected. checkBtn lets the confirm
 * button be clicked only while both indicators are selected. sendCode starts a countdown and
 * requests a code, checkCode posts the bind request, and a true result pops the back stack. Area
 * codes arrive through a shared LiveData tagged with a page name, which onDestroy clears.
 */
package com.tordalin.ui.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentBindPhoneBinding
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.extensions.toast
import com.tordalin.http.bean.BindPhoneModel
import com.tordalin.manager.UserManager
import com.tordalin.ui.countrycode.CountryCodeUtil
import com.tordalin.utils.PhoneUtil
import com.tordalin.view.CountDownTimerUtils

class BindPhoneFragment : BaseFragment<FragmentBindPhoneBinding>(FragmentBindPhoneBinding::inflate) {
    private var downTimerUtils: CountDownTimerUtils? = null
    /**
     * Sent to the picker as CountryCodeTag and compared with each result's pageName, so selections
     * made for other pages are ignored.
     */
    private val mPageName = "BindPhoneFragment"

    private var areaCode: String = Constant.AREA_CODE_DEFAULT
    private var areaId: String = Constant.AREA_CODE_DEFAULT_ID

    private val mViewModel: CheckPhoneViewModel by viewModels()

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.setTitle(R.string.login_bind_tel)
        observe(mViewModel.bindCodeLiveData, ::bindCodeLiveData)
        observe(mViewModel.loadState, ::changeLoadState)
        binding.mTitleView.getLeftImg().setOnClickListener {
            findNavController().navigateUp()
        }

        binding.mBtnSendCode.setOnClickListener { sendCode() }
        binding.mBtnConfirmBg.setOnClickListener { checkCode() }
        binding.mTvAreaCode.setOnClickListener {
            findNavController().navigate(
                R.id.countryCodeFragment,
                Bundle().apply { putString("CountryCodeTag", mPageName) }
            )
        }

        // Only apply country code selections made for this page
        CountryCodeUtil.countryCodeLiveData.observe(this) {
            // onDestroy posts null to this LiveData, so null means no pending selection and is
            // skipped.
            it ?: return@observe
            if (it.area.code.isNotEmpty() && it.pageName == mPageName) {
                areaCode = it.area.code
                areaId = it.area.areaId
                binding.mTvAreaCode.text = areaCode
                val phone = binding.mEditPhone.text.toString()
                binding.mEditPhoneImg.show()
                // A number valid under one area code may fail under another, so the typed number
                // is checked again against the new code.
                binding.mEditPhoneImg.isSelected = PhoneUtil.regexPhoneWithArea(phone, areaCode)
                checkBtn()
            }
        }
        binding.mTvAreaCode.text = areaCode

        // 60 * 1000 ms total with 1000 ms ticks gives sixty one-second steps on the send button.
        downTimerUtils =
            CountDownTimerUtils(binding.mBtnSendCode, this, 60 * 1000, 1000)

        binding.mEditPhone.setOnFocusChangeListener { _, hasFocus ->
            binding.mEditPhoneBg.setFocus(hasFocus)
        }

        binding.mEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val phone = editable.toString()
                binding.mEditPhoneImg.show()
                binding.mEditPhoneImg.isSelected = PhoneUtil.regexPhoneWithArea(phone, areaCode)
                checkBtn()
            }
        })

        binding.mEditCode.setOnFocusChangeListener { _, hasFocus ->
            binding.mEditCodeBg.setFocus(hasFocus)
        }

        binding.mEditCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val code = editable.toString()
                binding.mEditCodeImg.show()
                // The code counts as valid only at exactly six characters. Its content is not
                // checked here.
                binding.mEditCodeImg.isSelected = code.length == 6
                checkBtn()
            }
        })

        // This must run after the listener on mBtnConfirmBg is set, because setting a click
        // listener makes a view clickable again. After that, checkBtn is the only place that
        // enables it.
        binding.mBtnConfirmBg.isClickable = false
    }

    private fun checkBtn() {
        binding.mBtnConfirmBg.isClickable =
            binding.mEditPhoneImg.isSelected && binding.mEditCodeImg.isSelected
    }

    fun changeLoadState(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
        }
    }

    /**
     * Only a true result is handled. False leaves the page open so the user can retry.
     */
    fun bindCodeLiveData(success: Boolean) {
        if (success) {
            toast(R.string.edit_success)
            // With inclusive true, changPhoneFragment is popped along with this page.
            findNavController().popBackStack(R.id.changPhoneFragment, true)
        }
    }

    private fun sendCode() {
        val phoneNumber: String = binding.mEditPhone.text.toString().trim()
        if (phoneNumber.isEmpty()) {
            toast(R.string.login_phone_num_hit)
            return
        }
        if (PhoneUtil.regexPhoneWithArea(phoneNumber, areaCode).not()) {
            toast(R.string.login_edit_right_phone_num)
            return
        }
        // The countdown starts before the request, whatever its outcome. downTimerUtils is
        // assigned in initView, so it is set by the time a click reaches here.
        downTimerUtils!!.start()
        mViewModel.postSendVCodeCheck(areaCode, phoneNumber, areaId)
    }

    /**
     * The fields are not revalidated here. This relies on the confirm button being clickable only
     * while both indicators are selected.
     */
    private fun checkCode() {
        val phoneNumber: String = binding.mEditPhone.text.toString().trim()
        val codeNumber: String = binding.mEditCode.text.toString().trim()
        mViewModel.postBindVCode(
            BindPhoneModel(
                phoneNumber,
                codeNumber,
                UserManager.user.loginId,
                areaCode,
                areaId
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        downTimerUtils?.cancel()
        // LiveData replays its latest value to new observers, so clearing it keeps a later picker
        // user from receiving this page's stale selection.
        CountryCodeUtil.countryCodeLiveData.postValue(null)
    }
}
