/*
 * Lets a user who has just logged in for the first time set a display name and password, or skip
 * that step. Each text watcher sets a selected flag on an indicator image next to its field, and
 * checkBtn enables sign-in only when all three flags are set, so the images also hold the
 * validation state. Both buttons call CheckPhoneViewModel.perfectNamePd; its changeNamePdData
 * result replaces the stored user and opens MainActivity, while loadState drives the loading
 * popup. Back presses are ignored while this screen is shown.
 */
package com.tordalin.ui.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentLoginFirstBinding
import com.tordalin.entity.UserInfo
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.manager.UserManager
import com.tordalin.ui.MainActivity
import com.tordalin.ui.phone.CheckPhoneViewModel

class LoginFirstFragment : BaseFragment<FragmentLoginFirstBinding>(FragmentLoginFirstBinding::inflate) {
    private val mViewModel: CheckPhoneViewModel by viewModels()

    override fun initView(view: View) {
        super.initView(view)

        observe(mViewModel.changeNamePdData) {
            changePassData(it)
        }

        observe(mViewModel.loadState) {
            changeLoadState(it)
        }

        binding.apply {
            mBtnSignIn.setOnClickListener {
                changePassWord()
            }
            mJumpBtn.setOnClickListener {
                // Skipping sends 2 with no name or password.
                mViewModel.perfectNamePd(2)
            }

            // Swallow back presses on this screen
            requireActivity().onBackPressedDispatcher.addCallback(this@LoginFirstFragment) {}

            mEditName.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                mEditNameBg.setFocus(hasFocus)
            }
            mEditName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    val s = editable.toString()
                    // The indicator becomes visible on the first edit and is selected once the
                    // name is non-empty.
                    mEditNameImg.show()
                    mEditNameImg.isSelected = s.isNotEmpty()
                    checkBtn()
                }
            })
            mEditPassword1.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                mEditPasswordBg1.setFocus(hasFocus)
            }
            mEditPassword1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    // Both password watchers re-run the full check, so editing the first field
                    // also re-tests whether the second still matches.
                    checkPassword()
                    checkBtn()
                }
            })

            mEditPassword2.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                mEditPasswordBg2.setFocus(hasFocus)
            }
            mEditPassword2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable) {
                    checkPassword()
                    checkBtn()
                }
            })

            // Set after the click listener because View.setOnClickListener makes a view clickable;
            // the button stays inert until checkBtn enables it.
            mBtnSignIn.isClickable = false
        }
    }

    private fun changePassData(data: UserInfo) {
        UserManager.user = data
        MainActivity.start(requireActivity())
    }

    private fun changeLoadState(data: LoadState?) {
        if (data is LoadState.Loading) {
            showLoadPop()
        } else {
            hideLoadPop()
        }
    }

    private fun checkBtn() {
        binding.apply {
            mBtnSignIn.isClickable = mEditNameImg.isSelected && mEditPasswordImg1.isSelected && mEditPasswordImg2.isSelected
        }
    }

    private fun checkPassword() {
        binding.apply {
            val pd1 = mEditPassword1.text.toString()
            val pd2 = mEditPassword2.text.toString()
            mEditPasswordImg1.show()
            mEditPasswordImg1.isSelected = pd1.isNotEmpty() && pd1.length >= 6
            mEditPasswordImg2.show()
            // The confirmation must also be at least six characters and equal the first; for
            // example, "abc123" and "abc124" leave the second flag unselected and sign-in
            // disabled.
            mEditPasswordImg2.isSelected = pd2.isNotEmpty() && pd2.length >= 6 && pd1 == pd2
        }
    }

    private fun changePassWord() {
        binding.apply {
            // Only the name is trimmed; the password is sent exactly as typed.
            val name = mEditName.text.toString().trim()
            val password = mEditPassword1.text.toString()
            mViewModel.perfectNamePd(1, name, password)
        }
    }
}
