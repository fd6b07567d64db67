/*
 * Verifies a phone number with an SMS code. The phone number, area code and area id arrive as
 * navigation arguments, a resend button runs a 60-second countdown, and filling every code box
 * logs in through LoginViewModel. Countdown progress is kept in MessageCodeManager per area code
 * and phone, so reopening the screen continues the remaining time instead of restarting it. After
 * login, a first-time user goes to LoginFirstFragment and anyone else goes to MainActivity.
 */
package com.tordalin.ui.login

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentLoginCodeBinding
import com.tordalin.extensions.observe
import com.tordalin.manager.UserManager
import com.tordalin.ui.MainActivity
import com.tordalin.view.CountDownTimerUtils
import com.tordalin.widget.separatededittext.SeparatedEditText

class LoginCodeFragment : BaseFragment<FragmentLoginCodeBinding>(FragmentLoginCodeBinding::inflate) {
    private val mViewModel: LoginViewModel by viewModels()
    private var phone = ""
    private var areaCode = ""
    private var areaId = ""
    private var downTimerUtils: CountDownTimerUtils? = null

    override fun initView(view: View) {
        binding.apply {
            //返回
            mTitleView.binding.toolbarBack.setOnClickListener {
                findNavController().navigateUp()
            }
            mTitleView.binding.toolbar.background = null
            // Missing arguments become empty strings instead of failing.
            phone = requireArguments().getString("phone") ?: ""
            areaCode = requireArguments().getString("areaCode") ?: ""
            areaId = requireArguments().getString("areaId") ?: ""
            tvSendCode.setOnClickListener {
                mViewModel.postSendVCode(areaCode, phone, areaId)
                //发送验证码 开启倒计时
                MessageCodeManager.addMessageCodeData(areaCode, phone)
                // Each resend records a fresh entry and starts a new full countdown of 60,000 ms
                // that ticks every 1,000 ms.
                downTimerUtils = CountDownTimerUtils(tvSendCode, this@LoginCodeFragment, 60 * 1000, 1000)
                downTimerUtils?.start()
            }
        }
        observe(mViewModel.loadState) {
            changeLoadState(it)
        }
        observe(mViewModel.stateLiveData) {
            onNewState(it)
        }
        observe(mViewModel.sendCodeLiveData) {
            sendCodeLiveData(it)
        }

        // On opening, a stored entry for this area code and phone supplies the remaining time;
        // without one, an entry is recorded here and the full 60 s runs.
        var leftCountdownTime = 60 * 1000L
        val messageCodeData = MessageCodeManager.getCodeCountdownData(areaCode, phone)
        if (null != messageCodeData) {
            leftCountdownTime = messageCodeData.leftCountdownTime
        } else {
            MessageCodeManager.addMessageCodeData(areaCode, phone)
        }
        downTimerUtils = CountDownTimerUtils(binding.tvSendCode, this, leftCountdownTime, 1000)
        downTimerUtils!!.start()

        binding.etCode.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun textChanged(changeText: CharSequence) {

            }

            // Called once every box is filled; the keyboard is hidden before the login request is
            // sent.
            override fun textCompleted(text: CharSequence) {
                KeyboardUtils.hideSoftInput(binding.etCode)
                //登录
                mViewModel.codeLogin(phone, text.toString(), areaCode, areaId)

            }

        })

        KeyboardUtils.showSoftInput(binding.etCode)
    }

    /**
     * Only Loading shows the dialog; any other state, including null, hides it.
     */
    private fun changeLoadState(data: LoadState?) {
        if (data is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
        }
    }

    private fun onNewState(state :Boolean){
        KeyboardUtils.hideSoftInput(binding.etCode)

        // The Boolean value is not read, so any emission counts as a completed login. Popping this
        // fragment first means Back from the first-login screen does not return to code entry.
        if (UserManager.user.firstLogin) {
            findNavController().navigateUp()
            findNavController().navigate(R.id.loginFirstFragment)
        } else {
            MainActivity.start(requireActivity())
        }
    }

    private fun sendCodeLiveData(data: Boolean?) {
    }
}
