/*
 * Screen where the user types the SMS code sent to a phone number passed in the fragment
 * arguments. It resumes or starts a resend countdown kept by MessageCodeManager, lets the user
 * request a new code, and submits the code to CheckPhoneViewModel once the input is filled.
 * Results return through the LiveData observers registered in initView: the load state shows or
 * hides a dialog, and a successful bind saves the number to the user and leaves the flow.
 */
package com.tordalin.ui.phone

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentBindNewCodeBinding
import com.tordalin.event.BindWechatEvent
import com.tordalin.extensions.observe
import com.tordalin.extensions.toast
import com.tordalin.http.bean.BindPhoneFirstModel
import com.tordalin.manager.UserManager
import com.tordalin.ui.login.MessageCodeManager
import com.tordalin.view.CountDownTimerUtils
import com.tordalin.widget.separatededittext.SeparatedEditText
import org.greenrobot.eventbus.EventBus

/**
 * 手机号 验证码填写页
 */
class BindNewCodeFragment : BaseFragment<FragmentBindNewCodeBinding>(FragmentBindNewCodeBinding::inflate) {
    /**
     * These defaults are overwritten in initView by argument values, which may be null.
     */
    private var phone: String? = ""
    private var areaCode: String? = Constant.AREA_CODE_DEFAULT
    private var areaId: String? = Constant.AREA_CODE_DEFAULT_ID

    private val mViewModel : CheckPhoneViewModel by viewModels()

    private lateinit var downTimerUtils: CountDownTimerUtils

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.setTitle(R.string.login_bind_tel)
        observe(this,mViewModel.bindCodeFirstLiveData,::bindCodeLiveData)
        observe(this,mViewModel.sendCodeCheckLiveData,::sendCodeLiveData)
        observe(this,mViewModel.loadState,::changeLoadState)
        binding.mTitleView.leftImg.setOnClickListener { findNavController().navigateUp() }
        // The arguments must hold PHONE_NUM and AREA_CODE, because the !! on both values below
        // fails when either is null.
        phone = requireArguments().getString(PHONE_NUM)
        areaCode = requireArguments().getString(AREA_CODE)
        areaId = requireArguments().getString(AREA_ID)
        binding.tvPhoneDesc.text = String.format(getString(R.string.login_send_code_format, "$areaCode$phone"))
        //获取或生成倒计时数据
        val countdownData = MessageCodeManager.getCodeCountdownData(areaCode!!, phone!!)
        // If a stored countdown has, say, 23000 ms left, the timer resumes at 23 s; otherwise a
        // new record is stored and the full 60000 ms is used.
        val leftCD = countdownData?.leftCountdownTime ?: run {
            //不存在此倒计时数据，生成新的
            MessageCodeManager.addMessageCodeData(areaCode!!, phone!!)
            60000L
        }
        downTimerUtils = CountDownTimerUtils(binding.tvSendCode,this, leftCD, 1000)
        downTimerUtils.start()
        binding.tvSendCode.setOnClickListener {
            mViewModel.postSendVCodeCheck(areaCode ?: "", phone ?: "", areaId ?: "")
            // Cancel the running timer before replacing it, so two timers never update tvSendCode
            // at once.
            downTimerUtils.cancel()
            // Re-recording the pair restarts the stored countdown, so reopening the screen matches
            // the new 60 s timer.
            MessageCodeManager.addMessageCodeData(areaCode!!,phone!!)
            downTimerUtils = CountDownTimerUtils(binding.tvSendCode, this, 60000L, 1000)
            downTimerUtils.start()
        }
        binding.etCode.setTextChangedListener(object : SeparatedEditText.TextChangedListener{
            override fun textChanged(changeText: CharSequence) {
            }
            // Called when every box of the separated input is filled, so each completed entry
            // sends one bind request without a separate submit button.
            override fun textCompleted(text: CharSequence) {
                //直接提交
                val bindPhoneFirstModel = BindPhoneFirstModel(phone ?: "", text.toString(), UserManager.getUser().loginId, areaCode ?: "", areaId ?: "")
                mViewModel.postFirstBindCode(bindPhoneFirstModel)
            }

        })
        KeyboardUtils.showSoftInput(binding.etCode)
    }

    /**
    * 根据加载状态显示或隐藏加载框
    *
    */
    private fun changeLoadState(loadState: LoadState){
        when (loadState) {
            is LoadState.Loading -> showLoadDialog()
            else -> hideLoadDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown ticks once the fragment is destroyed.
        downTimerUtils.cancel()
        KeyboardUtils.hideSoftInput(requireActivity())
    }
    private fun bindCodeLiveData(bindSuccess: Boolean) {
        if (bindSuccess) {
            // The user fields are set before saveUser so the saved record holds the new number.
            UserManager.getUser().mobile = phone ?: ""
            UserManager.getUser().areaCode = areaCode ?: ""
            UserManager.getUser().areaId = areaId ?: ""
            UserManager.saveUser()
            toast(R.string.login_bind_success)
            // Passing true pops bindNewPhoneFragment itself, returning to the screen before the
            // bind flow.
            findNavController().popBackStack(R.id.bindNewPhoneFragment,true)
            //发送绑定成功的消息
            EventBus.getDefault().post(BindWechatEvent(true))
        }
    }

    private fun sendCodeLiveData(sendSuccess: Boolean) {

    }
}
