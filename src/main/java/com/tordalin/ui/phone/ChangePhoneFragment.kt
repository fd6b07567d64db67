/*
 * Shows the mobile number currently bound to the logged-in user, formatted into a string resource.
 * The back icon navigates up. Confirm opens the phone check screen, which leads on to the binding
 * step.
 */
package com.tordalin.ui.phone

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentChangePhoneBinding
import com.tordalin.manager.UserManager

class ChangePhoneFragment :
    BaseFragment<FragmentChangePhoneBinding>(FragmentChangePhoneBinding::inflate) {

    val mViewModel: ChangePhoneViewModel by viewModels()


    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.setTitle(R.string.login_change_tel)
        binding.phoneNum.text =
            String.format(getString(R.string.login_have_bind_tel_format), UserManager.user.mobile)
        binding.mTitleView.getLeftImg().setOnClickListener {
            findNavController().navigateUp()
        }
        binding.mBtnConfirm.setOnClickListener { findNavController().navigate(R.id.checkPhoneFragment) }
    }

}
