/*
 * Confirms the signed-in user's current phone number with an SMS code, then opens the bind-phone
 * screen. Area code, area id and mobile come from UserManager. Sends and checks go through the
 * view model, and the fragment navigates once the check LiveData turns true. A CountDownTimerUtils
 * drives the send button's cooldown. It is built in initView and replaced on every send, so
 * onDestroy cancels whichever one is current.
 */
package com.tordalin.ui.phone

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentCheckPhoneBinding
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.http.bean.CodeLoginModel
import com.tordalin.manager.UserManager
import com.tordalin.ui.login.MessageCodeManager
import com.tordalin.view.CountDownTimerUtils

class CheckPhoneFragment : BaseFragment<FragmentCheckPhoneBinding>(FragmentCheckPhoneBinding::inflate) {
    private val mViewModel: CheckPhoneViewModel by viewModels()
    private var areaCode = Constant.AREA_CODE_DEFAULT
    private var areaId = Constant.AREA_CODE_DEFAULT_ID
    private lateinit var downTimerUtils: CountDownTimerUtils

    override fun onDestroyView() {
        // Both flags are reset so that an old true value is not delivered again when observers
        // reattach to a recreated view, which would repeat the navigation.
        mViewModel.sendCodeLiveData.value = false
        mViewModel.checkCodeLiveData.value = false
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        downTimerUtils.cancel()
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.setTitle(R.string.login_change_tel)
        areaCode = UserManager.user.areaCode
        areaId = UserManager.user.areaId
        binding.apply {
            mTvAreaCode.text = areaCode
            mEditPhone.setText(UserManager.user.mobile)
            observe(mViewModel.checkCodeLiveData, ::checkCodeLiveData)
            observe(mViewModel.loadState, ::changeLoadState)
            mTitleView.leftImg.setOnClickListener {
                findNavController().navigateUp()
            }
            mBtnSendCode.setOnClickListener {
                sendCode()
            }
            mBtnConfirmBg.setOnClickListener {
                checkCode()
            }
            // Resume a countdown still running for this number, otherwise prepare a full one
            val countdownData = MessageCodeManager.getCodeCountdownData(areaCode, UserManager.user.mobile ?: "")
            // With a countdown saved for this number, for example 23000 ms left, the timer is
            // built with 23000 and started at once. Without one it is built with 60000 but left
            // idle until the user taps send.
            val codeTime = if (countdownData != null) countdownData.leftCountdownTime else 60000
            downTimerUtils = CountDownTimerUtils(mBtnSendCode, this@CheckPhoneFragment, codeTime.toLong(), 1000)
            countdownData?.let {
                downTimerUtils.start()
            }
            mEditCode.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                binding.mEditCodeBg.setFocus(hasFocus)
            }
            mEditCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(str: Editable) {
                    val s = str.toString()
                    mEditCodeImg.show()
                    // Only exactly six characters mark the indicator as selected. For example,
                    // "12345" leaves it unselected, and checkBtn reads this flag.
                    mEditCodeImg.isSelected = s.length == 6
                    checkBtn()
                }
            })
            // Confirm stays disabled until afterTextChanged sees a six-character code.
            mBtnConfirmBg.isClickable = false

        }
    }
    private fun checkBtn() {
        // The confirm button's clickability follows the code indicator's selected state, so the
        // indicator is the only gate.
        binding.mBtnConfirmBg.isClickable = binding.mEditCodeImg.isSelected
    }

    private fun changeLoadState(loadState: LoadState) {
        // Fail and every other non-loading state just close the dialog; no error is shown here.
        when (loadState) {
            is LoadState.Loading -> showLoadDialog()
            is LoadState.Fail -> {
                hideLoadDialog()
            }
            else -> {
                hideLoadDialog()
            }
        }
    }

    private fun checkCodeLiveData(checkPhone: Boolean) {
        // False values are ignored, including the reset from onDestroyView.
        if (!checkPhone) return
        findNavController().navigate(R.id.bindPhoneFragment)
    }

    private fun sendCode() {
        // The old timer, which may be a resumed one, is cancelled before it is replaced, so two
        // timers never update the button together. Each send starts a full 60 s countdown with 1 s
        // ticks.
        downTimerUtils.cancel()
        downTimerUtils = CountDownTimerUtils(binding.mBtnSendCode, this, 60000, 1000)
        downTimerUtils.start()
        // The send is recorded under the same area code and mobile key (with "" for a null mobile)
        // that initView uses to resume the countdown.
        MessageCodeManager.addMessageCodeData(areaCode, UserManager.user.mobile ?: "")
        mViewModel.postSendVCode(areaCode, UserManager.user.mobile ?: "", areaId)
    }

    private fun checkCode() {
        // The code is only trimmed here. Its length is enforced solely by the button gating above.
        val code = binding.mEditCode.text.toString().trim()
        mViewModel.postCheckVCode(CodeLoginModel(UserManager.user.mobile ?: "", code, areaCode, areaId))

    }


}
