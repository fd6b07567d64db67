/*
 * Shows a gift card the user just bought, using the navigation arguments, and lets the user copy
 * or share its claim link. The card comes from the serializable argument "data", the link from
 * "url" and the order id from "orderId". The share icon in the title bar opens a ShareUrlPopup,
 * and the popup's listener does the copying to the clipboard or the sharing through ShareUtils.
 */
package com.tordalin.ui.vip

import android.view.View
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.XPopup
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentMyGiftCardDetailGiveBinding
import com.tordalin.entity.GiftCardData
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.extensions.toast
import com.tordalin.ui.share.ShareUrlPopup
import com.tordalin.utils.ShareUtils
import com.tordalin.widget.ShareUrlView

/**
 * 礼品卡购买成功：显示买到的卡，把领取链接（url）复制或分享给朋友
 */
class GiftCardSetFragment :
    BaseFragment<FragmentMyGiftCardDetailGiveBinding>(FragmentMyGiftCardDetailGiveBinding::inflate) {

    override fun initView(view: View) {
        super.initView(view)
        // requireArguments throws if the page was opened without arguments, and the cast throws if
        // "data" is missing or is not a GiftCardData.
        val data = requireArguments().getSerializable("data") as GiftCardData
        // A missing url becomes an empty string, so copy and share still run, with an empty link.
        val url = requireArguments().getString("url", "")
        binding.mTitleView.setTitle(R.string.vip_gift_card)
        binding.mTitleView.leftImg.setOnClickListener { findNavController().navigateUp() }
        binding.mCardBgImg.load(data.imageSrcSmall)
        binding.mTitleTv.text = data.giftTitle
        binding.mContentTv.text = data.middleTitle
        binding.mNameTv.text = data.bottomTitle
        // The order id is shown in the field the layout uses for the receiver's name.
        binding.mUserNameTv.text = requireArguments().getString("orderId")
        // nobody has received it yet: no receiver, no details
        binding.mHeadImg.hide()
        (binding.mDateTv.parent.parent as View).hide()
        binding.mTitleView.rightImg.setImageResource(android.R.drawable.ic_menu_share)
        binding.mTitleView.rightImg.setOnClickListener {
            // The listener reads url and data from this initView call, so every share uses the
            // card this page was opened with.
            XPopup.Builder(requireContext()).asCustom(ShareUrlPopup(requireContext(), object : ShareUrlView.ShareUrlListener {
                override fun onCopy() {
                    ClipboardUtils.copyText(url)
                    toast(R.string.copy_link_success)
                }

                override fun onShare() {
                    ShareUtils.shareWeb(requireActivity(), url, data.giftTitle, data.bottomTitle, data.imageSrcSmall)
                }
            })).show()
        }
    }
}
