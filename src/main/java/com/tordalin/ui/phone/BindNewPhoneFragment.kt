/*
 * Lets the user enter a new phone number with an area code and request a verification code before
 * moving on to the code-entry screen. Each edit or area pick re-validates the number through
 * PhoneUtil and marks the indicator image selected when it is valid. checkBtn then copies that
 * state into the confirm button's clickability. On confirm, existing countdown data in
 * MessageCodeManager skips the request; otherwise CheckPhoneViewModel sends one, and its Boolean
 * result drives navigation or a failure toast.
 */
package com.tordalin.ui.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentBindNewPhoneBinding
import com.tordalin.extensions.observe
import com.tordalin.extensions.toast
import com.tordalin.extensions.show
import com.tordalin.ui.countrycode.CountryCodeUtil
import com.tordalin.ui.login.MessageCodeManager
import com.tordalin.utils.PhoneUtil

/**
 * Bundle keys for handing the number, area code and area id to the code-entry destination.
 */
const val PHONE_NUM: String = "phone_num"

const val AREA_CODE: String = "area_code"

const val AREA_ID: String = "area_id"

class BindNewPhoneFragment : BaseFragment<FragmentBindNewPhoneBinding>(FragmentBindNewPhoneBinding::inflate) {

    private val mPageName = "BindNewPhoneFragment"
    private val mViewModel: CheckPhoneViewModel by viewModels()
    private var isBindWechat = false
    /**
     * Area code and id start at the defaults and are shared by validation and both navigation
     * paths.
     */
    private var areaCode = Constant.AREA_CODE_DEFAULT
    private var areaId = Constant.AREA_CODE_DEFAULT_ID

    override fun initView(view: View) {
        super.initView(view)
        isBindWechat = arguments?.getBoolean("isBindWechat", false) ?: false
        binding.mTitleView.setTitle(R.string.login_bind_tel)
        observe(this, mViewModel.sendCodeCheckLiveData, ::sendCodeLiveData)
        observe(this, mViewModel.loadState, ::changeLoadState)

        binding.mTitleView.leftImg.setOnClickListener { findNavController().navigateUp() }
        binding.mBtnConfirmBg.setOnClickListener { sendCode() }
        binding.mTvAreaCode.setOnClickListener {
            findNavController().navigate(
                R.id.countryCodeFragment,
                bundleOf(
                    "CountryCodeTag" to mPageName
                )
            )
        }

        // Apply the area picked on the country code page, if it was picked for this page
        CountryCodeUtil.countryCodeLiveData.observe(this) {
            // The country code LiveData is shared, so only a non-empty pick tagged with this
            // page's name is applied.
            if (it?.area?.code?.isNotEmpty() == true && it.pageName == mPageName) {
                areaCode = it.area.code
                areaId = it.area.areaId
                binding.mTvAreaCode.text = areaCode
                val phone = binding.mEditPhone.text.toString()
                binding.mEditPhoneImg.show()
                // Validity depends on the area code, so the number already typed is checked again
                // against the new area.
                binding.mEditPhoneImg.isSelected = PhoneUtil.regexPhoneWithArea(phone, areaCode)
                checkBtn()
            }
        }

        binding.mEditPhone.setOnFocusChangeListener { _, hasFocus ->
            binding.mEditPhoneBg.setFocus(hasFocus)
        }

        binding.mEditPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val phone = s.toString()
                binding.mEditPhoneImg.show()
                binding.mEditPhoneImg.isSelected = PhoneUtil.regexPhoneWithArea(phone, areaCode)
                checkBtn()
            }
        })

        binding.mTvAreaCode.text = areaCode
        // The button starts unclickable until the first edit or area pick finds a valid number.
        binding.mBtnConfirmBg.isClickable = false
    }

    private fun checkBtn() {
        // The indicator image's selected state is the only record of validity, so the button
        // simply mirrors it.
        binding.mBtnConfirmBg.isClickable = binding.mEditPhoneImg.isSelected
    }

    private fun changeLoadState(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection so that a later observer does not receive this page's stale
        // pick.
        CountryCodeUtil.countryCodeLiveData.postValue(null)
    }

    private fun sendCodeLiveData(sendCode: Boolean) {
        if (sendCode) {
            toast(R.string.login_send_code_success)
            findNavController().navigate(
                R.id.bindNewCodeFragment,
                Bundle().apply {
                    // The number is read from the field again when the result arrives, so it
                    // reflects the field's contents at that moment.
                    putString(PHONE_NUM, binding.mEditPhone.text.toString().trim())
                    putString(AREA_CODE, areaCode)
                    putString(AREA_ID, areaId)
                }
            )
        } else {
            toast(R.string.login_send_code_fail)
        }
    }

    private fun sendCode() {
        val phone = binding.mEditPhone.text.toString().trim()
        // A non-null countdown entry for this area and number skips the send request and opens
        // code entry with the same three arguments.
        if (MessageCodeManager.getCodeCountdownData(areaCode, phone) != null) {
            findNavController().navigate(
                R.id.bindNewCodeFragment, bundleOf(
                    PHONE_NUM to phone,
                    AREA_CODE to areaCode,
                    AREA_ID to areaId,
                )
            )
            return
        }
        mViewModel.postSendVCodeCheck(areaCode, phone, areaId)
    }
}
