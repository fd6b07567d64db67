/*
 * Resets a password by email: the user enters an email, requests a code, types the code and a new
 * password twice, then confirms. Text watchers on the four fields update indicator images whose
 * selected state marks each field as valid, and checkBtn lets Confirm be clicked only when all
 * four are selected. Requests go through the view model, whose live data drive a loading dialog
 * and, after a successful change, a toast and a return to the previous screen.
 */
package com.tordalin.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentLoginForgetEmailBinding
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.extensions.toast
import com.tordalin.ui.phone.CheckPhoneViewModel
import com.tordalin.utils.StringUtil
import com.tordalin.view.CountDownTimerUtils

class LoginForgetEmailFragment: BaseFragment<FragmentLoginForgetEmailBinding>(FragmentLoginForgetEmailBinding::inflate) {

    private val mViewModel : CheckPhoneViewModel by viewModels()
    private var downTimerUtils : CountDownTimerUtils? = null

    override fun initView(view: View) {
        super.initView(view)

        binding.mTitleView.binding.toolbarTitle.text = resources.getString(R.string.forget_pw)

        // Observers are registered here in initView, so results posted by the view model reach
        // this fragment's handlers.
        observe(mViewModel.sendCodeEmailLiveData,::sendCodeLiveData)
        observe(mViewModel.changePassEmailLiveData, ::changePassData)
        observe(mViewModel.loadState, ::changeLoadState)


        binding.mTitleView.binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.mBtnSendCode.setOnClickListener { sendCode() }
        binding.mBtnConfirmBg.setOnClickListener { changePassWord() }

        // The timer is bound to the send-code button with a 60000 ms span and a 1000 ms step, and
        // sendCode starts it with !!, so it must be built here before any click.
        downTimerUtils = CountDownTimerUtils(binding.mBtnSendCode, this, 60000, 1000)

        binding.mEditEmail.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditEmailBg.setFocus(hasFocus)
        }
        binding.mEditEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val email = editable.toString()
                // The indicator appears on the first edit and is selected only while the text
                // passes StringUtil.isEmail.
                binding.mEditEmailImg.show()
                binding.mEditEmailImg.isSelected = StringUtil.isEmail(email)
                checkBtn()
            }
        })


        binding.mEditCode.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditCodeBg.setFocus(hasFocus)
        }
        binding.mEditCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val code = editable.toString()
                binding.mEditCodeImg.show()
                // Only the length is tested: "12345" leaves the indicator unselected, while
                // "123456" selects it, whatever the characters are.
                binding.mEditCodeImg.isSelected = code.length == 6
                checkBtn()
            }
        })

        binding.mEditPassword1.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditPasswordBg1.setFocus(hasFocus)
        }
        binding.mEditPassword1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Both password watchers re-run checkPassword, since editing either field can make
                // or break the match between them.
                checkPassword()
                checkBtn()
            }
        })

        binding.mEditPassword2.setOnFocusChangeListener { v, hasFocus ->
            binding.mEditPasswordBg2.setFocus(hasFocus)
        }
        binding.mEditPassword2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkPassword()
                checkBtn()
            }
        })
        // Confirm starts unclickable, and only checkBtn changes it afterwards.
        binding.mBtnConfirmBg.isClickable = false
    }

    private fun checkBtn(){
        // The indicators' selected states act as the validity flags, so Confirm depends on the
        // checks made in the watchers.
        binding.mBtnConfirmBg.isClickable = binding.mEditEmailImg.isSelected
                && binding.mEditCodeImg.isSelected
                && binding.mEditPasswordImg1.isSelected
                && binding.mEditPasswordImg2.isSelected
    }

    private fun checkPassword(){
        val p1 = binding.mEditPassword1.text.toString()
        val p2 = binding.mEditPassword2.text.toString()
        binding.mEditPasswordImg1.show()
        // For example, "abc12" is too short and stays unselected, while "abc123" is selected.
        binding.mEditPasswordImg1.isSelected = p1.isNotEmpty() &&  p1.length >= 6

        binding.mEditPasswordImg2.show()
        // The second password also has to equal the first, so "abc123" against "abc124" stays
        // unselected even though both are long enough.
        binding.mEditPasswordImg2.isSelected = p2.isNotEmpty() && p2.length >= 6 && p1 == p2
    }

    override fun onDestroy() {
        super.onDestroy()
        // The soft keyboard is hidden when the fragment is destroyed, so it does not stay open
        // over the next screen.
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    //-------------------------------------------网络请求
    private fun changeLoadState(loadState: LoadState){
        // Every state other than Loading hides the dialog.
        if (loadState is LoadState.Loading) showLoadDialog() else hideLoadDialog()
    }

    fun sendCodeLiveData(sendCode: Boolean){
    }

    fun changePassData(success: Boolean){
        // A false result does nothing here, and the user stays on the form.
        if (success){
            toast(R.string.login_change_pw_success)
            findNavController().navigateUp()
        }
    }

    private fun sendCode() {
        val email = binding.mEditEmail.text.trim().toString()
        if (email.isEmpty()){
            toast(R.string.login_email_hit)
            return
        }
        if (!StringUtil.isEmail(email)) {
            toast(R.string.login_edit_right_email)
            return
        }
        // The countdown starts before the request is posted, whatever the request's result turns
        // out to be.
        downTimerUtils!!.start()
        mViewModel.postSendVCodeEmail(email)
    }

    private fun changePassWord(){
        // The email and code are trimmed here as well, matching the checks the watchers made on
        // them.
        val email = binding.mEditEmail.text.trim().toString()
        val code = binding.mEditCode.text.trim().toString()
        // Only the first password is sent, since Confirm can only be clicked once the second one
        // matches it. It is sent as typed and checked, as the log-in page sends it.
        val pass = binding.mEditPassword1.text.toString()
        mViewModel.postChangePasswordEmail(email, code, pass)
    }
}
