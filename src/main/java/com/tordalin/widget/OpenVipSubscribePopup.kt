/*
 * A centred popup that explains the user's current subscription, with wording chosen by where that
 * subscription was bought. It reads UserManager.user.subscribeType once in onCreate and sets the
 * title and two content lines from a matching group of string resources. Its only action is a
 * confirm button that closes it.
 */
package com.tordalin.widget

import android.content.Context
import com.tordalin.R
import com.tordalin.databinding.OpenVipSubscribePopupBinding
import com.tordalin.manager.UserManager
import com.lxj.xpopup.core.CenterPopupView

class OpenVipSubscribePopup(context: Context) :
    CenterPopupView(context) {

    private lateinit var binding: OpenVipSubscribePopupBinding
    override fun onCreate() {
        super.onCreate()
        binding = OpenVipSubscribePopupBinding.bind(popupImplView)
        // The value is read only when the popup is created, so a later change to the user does not
        // update an open popup.
        val subscribeType = UserManager.user.subscribeType
        // subscription source: 1 = iOS, 2 = Google, 5 = Huawei
        when (subscribeType) {
            // Any value other than 1, 2 or 5 matches no branch, so the three text views keep the
            // text from the layout.
            1 -> {
                binding.mTitleTv.setText(R.string.vip_center_subscribe_pop_title_ios)
                binding.mTitleContentTv1.setText(R.string.vip_center_subscribe_pop_content1_ios)
                binding.mTitleContentTv2.setText(R.string.vip_center_subscribe_pop_content2_ios)
            }
            2 -> {
                binding.mTitleTv.setText(R.string.vip_center_subscribe_pop_title_google)
                binding.mTitleContentTv1.setText(R.string.vip_center_subscribe_pop_content1_google)
                binding.mTitleContentTv2.setText(R.string.vip_center_subscribe_pop_content2_google)
            }
            5 -> {
                binding.mTitleTv.setText(R.string.vip_center_subscribe_pop_title_huawei)
                binding.mTitleContentTv1.setText(R.string.vip_center_subscribe_pop_content1_huawei)
                binding.mTitleContentTv2.setText(R.string.vip_center_subscribe_pop_content2_huawei)
            }
        }
        // Confirm only dismisses the popup and reports nothing to the caller.
        binding.mConfirmBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.open_vip_subscribe_popup
    }


}
