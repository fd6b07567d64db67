/*
 * Account page that shows the stored user's phone and email and leads to the change-phone page.
 */
package com.tordalin.ui.user

import android.view.View
import androidx.navigation.fragment.findNavController
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentBindBinding
import com.tordalin.manager.UserManager

/**
 * 账号页面：显示绑定的手机号和邮箱，点击手机号进入更换手机号
 */
class BindFragment : BaseFragment<FragmentBindBinding>(FragmentBindBinding::inflate) {

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.setTitle(R.string.user_account)
        binding.mTitleView.getLeftImg().setOnClickListener { findNavController().navigateUp() }
        binding.llBindTel.setOnClickListener { findNavController().navigate(R.id.changPhoneFragment) }
    }

    /**
     * The fields are read in onResume, not in initView, so returning from the change-phone page
     * shows the number UserManager now holds.
     */
    override fun onResume() {
        super.onResume()
        val user = UserManager.getUser()
        binding.mTvTel.text = user.mobile
        binding.mTvEmail.text = user.email
    }
}
