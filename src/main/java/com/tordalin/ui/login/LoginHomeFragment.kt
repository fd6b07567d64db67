/*
 * Shows the login start screen with the app icon and three ways forward: phone login, email entry,
 * and an underlined registration link that opens the login screen in email mode. While the screen
 * is resumed, the back key closes the whole activity instead of navigating up.
 */
package com.tordalin.ui.login

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentLoginHomeBinding
import com.tordalin.extensions.hide
import com.tordalin.extensions.loadCorner

/**
 * 功能:         登录首页
 */
class LoginHomeFragment : BaseFragment<FragmentLoginHomeBinding>(FragmentLoginHomeBinding::inflate) {
    override fun initView(view: View) {
        binding.mImageView.loadCorner(R.mipmap.ic_launcher, 20f, DiskCacheStrategy.NONE)
        // Clearing the toolbar background and hiding the back arrow present this as a root screen
        // with no way up.
        binding.mTitleView.binding.toolbar.background = null
        binding.mTitleView.binding.toolbarBack.hide()
        setRegisterText()
        binding.mBtnPhone.setOnClickListener {
            findNavController().navigate(
                R.id.loginFragment, bundleOf("type" to "phone")
            )
        }
        binding.mBtnEmail.setOnClickListener {
            findNavController().navigate(R.id.loginRegisterEmailFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused to receive key events, and this is redone on each
        // resume since another screen may have taken focus.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().finish()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun setRegisterText() {
        binding.mRegisterText.setOnClickListener {
            findNavController().navigate(
                R.id.loginFragment, bundleOf("type" to "email")
            )
        }
        // The first string is set plainly and the second is appended with an underline over all
        // its characters, so only the second part reads as a link.
        binding.mRegisterText.setText(R.string.login_home_register1)
        val spannableString = SpannableString(getString(R.string.login_home_register2))
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.mRegisterText.append(spannableString)
    }
}
