/*
 * Shows the stored user's name, avatar and VIP state, and opens the VIP, gift-card, invite and
 * account pages.
 */
package com.tordalin.ui.user

import android.view.View
import androidx.navigation.fragment.findNavController
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentUserBinding
import com.tordalin.extensions.loadCircle
import com.tordalin.manager.UserManager

/**
 * “我的”页面：用户信息、VIP 状态，以及开通 VIP、礼品卡、邀请好友和账号设置的入口
 */
class UserFragment : BaseFragment<FragmentUserBinding>(FragmentUserBinding::inflate) {

    override fun initView(view: View) {
        super.initView(view)
        binding.mOpenVipBtn.setOnClickListener { findNavController().navigate(R.id.openVipFragment) }
        binding.mCardGift.setOnClickListener { findNavController().navigate(R.id.giftCardFragment) }
        binding.mCardInvite.setOnClickListener { findNavController().navigate(R.id.inviteFragment) }
        // The setting entry leads to the account page, bindFragment.
        binding.setting.setOnClickListener { findNavController().navigate(R.id.bindFragment) }
    }

    /**
     * The fields are refreshed from UserManager on every resume, so changes made on pages opened
     * from here, such as a VIP purchase, show on return.
     */
    override fun onResume() {
        super.onResume()
        val user = UserManager.getUser()
        binding.tvName.text = user.nickName
        binding.ivAvatar.loadCircle(user.avatarUrl, R.mipmap.img_head_default)
        // A VIP user sees vipEndDateStr formatted into vip_center_vip_end_date_format; anyone else
        // sees vip_center_not_vip.
        binding.mVipTv.text = if (user.isVIP) {
            getString(R.string.vip_center_vip_end_date_format, user.vipEndDateStr)
        } else {
            getString(R.string.vip_center_not_vip)
        }
    }
}
