/*
 * Drives an email sign-up form with four fields: name, email, password and password confirmation.
 * Each field's text watcher updates the selected flag of a status image beside it, and checkBtn
 * makes the sign-in button clickable only when all four images are selected, so those flags act as
 * the form's validation state. Tapping sign-in sends name, email and password to
 * LoginViewModel.postEmailRegister. The view model's LiveData then drive the rest: the load state
 * shows or hides a load popup, an email-used signal opens a popup above the email field that can
 * lead to the login screen, and a registration result starts MainActivity.
 */
package com.tordalin.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentLoginRegisterEmailBinding
import com.tordalin.extensions.loadCorner
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.ui.MainActivity
import com.tordalin.utils.StringUtil
import com.tordalin.widget.LoginEmailUsedPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

class LoginRegisterEmailFragment : BaseFragment<FragmentLoginRegisterEmailBinding>(
    FragmentLoginRegisterEmailBinding::inflate
) {

    /**
     * Scoped to this fragment by viewModels(), so the observers below see only this screen's
     * registration calls.
     */
    private val mViewModel: LoginViewModel by viewModels()

    override fun initView(view: View) {
        //绑定事件
        binding.mImageView.loadCorner(
            R.mipmap.ic_launcher,
            20f,
            DiskCacheStrategy.NONE
        )

        binding.run {
            // Clears the toolbar background so the title bar shows the page behind it.
            mTitleView.binding.toolbar.background = null
            mTitleView.binding.toolbarBack.setOnClickListener {

                findNavController().navigateUp()
            }

            mBtnSignIn.setOnClickListener {
                // Text is sent untrimmed; the only gate before this call is the button's clickable
                // flag set by checkBtn.
                val name = mEditName.text.toString()
                val email = mEditEmail.text.toString()
                val password = mEditPassword.text.toString()
                mViewModel.postEmailRegister(name, email, password)
            }
        }
        //观察注册情况
        observe(this, mViewModel.emailRegisterLiveData, ::result)
        observe(this, mViewModel.emailUsedLiveData, ::emailUsed)
        //观察弹窗变化
        observe(this, mViewModel.loadState, ::changeLoadState)
        binding.run {
            mEditName.setOnFocusChangeListener { _, hasFocus ->
                mEditNameBg.setFocus(hasFocus)
            }
            mEditName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable) {
                    val value = p0.toString()
                    // The status image first appears on the first edit, and it counts as valid
                    // only while the name is non-empty.
                    mEditNameImg.show()
                    mEditNameImg.isSelected = value.isNotEmpty()
                    checkBtn()
                }
            })

            mEditEmail.setOnFocusChangeListener { _, hasFocus ->
                mEditEmailBg.setFocus(hasFocus)
            }

            mEditEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable) {
                    val value = p0.toString()
                    mEditEmailImg.show()
                    // The email counts as valid only when StringUtil.isEmail accepts the current
                    // text.
                    mEditEmailImg.isSelected = StringUtil.isEmail(value)
                    checkBtn()
                }
            })


            mEditPassword.setOnFocusChangeListener { _, hasFocus ->
                mEditPasswordBg.setFocus(hasFocus)
            }

            mEditPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable) {
                    // Both password watchers call checkPassword, so editing the first field also
                    // re-checks whether the confirmation still matches.
                    checkPassword()
                    checkBtn()
                }
            })

            mEditPassword2.setOnFocusChangeListener { _, hasFocus ->
                mEditPasswordBg2.setFocus(hasFocus)
            }

            mEditPassword2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(s: CharSequence, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable) {
                    checkPassword()
                    checkBtn()
                }
            })
            // Must come after setOnClickListener, because setting a click listener makes the view
            // clickable again; this keeps the button inert until checkBtn enables it.
            mBtnSignIn.isClickable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard when the fragment is destroyed, so it does not stay open over
        // the next screen.
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    private fun checkPassword() {
        binding.run {
            val value1 = mEditPassword.text.toString()
            val value2 = mEditPassword2.text.toString()

            mEditPasswordImg.show()
            // Requires at least six characters: "abcde" leaves the image unselected, while
            // "abcdef" selects it.
            mEditPasswordImg.isSelected =
                value1.isNotEmpty() && value1.length >= 6

            mEditPasswordImg2.show()
            // The confirmation also has to equal the first password. "abcdef" twice selects it,
            // but "abcdef" and "abcdeg" do not.
            mEditPasswordImg2.isSelected =
                value2.isNotEmpty() && value2.length >= 6 && value1 == value2
        }
    }

    private fun checkBtn() {
        binding.run {
            // The button is enabled only when every status image is selected, so one invalid field
            // disables it again.
            mBtnSignIn.isClickable =
                mEditNameImg.isSelected && mEditEmailImg.isSelected && mEditPasswordImg.isSelected && mEditPasswordImg2.isSelected
        }
    }

    /**
     * 改变状态
     */
    internal fun changeLoadState(loadState: LoadState) {
        // Any state other than Loading hides the popup, so a success or an error both dismiss it.
        if (loadState is LoadState.Loading) {
            showLoadPop()
        } else {
            hideLoadPop()
        }
    }


    /**
     * 邮箱已被注册
     */
    internal fun emailUsed(state: Boolean) {
        // The popup is anchored to the email field's background, placed above it, centred
        // horizontally and shown without a dimmed backdrop.
        XPopup.Builder(context)
            .atView(binding.mEditEmailBg)
            .hasStatusBar(true)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .asCustom(
                LoginEmailUsedPopup(requireContext(),
                    object : LoginEmailUsedPopup.LoginEmailUsedPopupListener {
                        override fun onConfirm() {
                            // Pops this screen first, so the login screen opens in its place
                            // rather than on top of it.
                            findNavController().navigateUp()
                            findNavController().navigate(
                                R.id.loginFragment,
                                Bundle().run {
                                    // Passes the email the user typed, plus a "type" of "email",
                                    // as arguments to the login destination.
                                    putString("email", binding.mEditEmail.text.toString())
                                    putString("type", "email")
                                    this
                                }
                            )
                        }
                    })
            )
            .show()
    }

    /**
     * 注册结果
     */
    internal fun result(state: Boolean) {
        // Starts MainActivity whenever a registration result arrives.
        MainActivity.start(requireActivity())
    }
}
