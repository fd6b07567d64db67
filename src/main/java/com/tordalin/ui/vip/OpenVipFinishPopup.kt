/*
 * Centred popup shown after a membership purchase. Its title depends on the kind of membership,
 * and its confirm button closes it.
 */
package com.tordalin.ui.vip

import android.annotation.SuppressLint
import android.content.Context
import com.tordalin.R
import com.tordalin.databinding.OpenVipFinishPopupBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Confirms that the membership was opened: VIP when [isVip] is true, super VIP otherwise.
 */
@SuppressLint("ViewConstructor")
class OpenVipFinishPopup(context: Context, private val isVip: Boolean) : CenterPopupView(context) {

    /**
     * Bound from popupImplView in onCreate; reading it earlier throws.
     */
    private lateinit var binding: OpenVipFinishPopupBinding

    override fun onCreate() {
        super.onCreate()
        binding = OpenVipFinishPopupBinding.bind(popupImplView)
        binding.mTitleTv.setText(
            if (isVip) R.string.open_vip_finish_title_vip else R.string.open_vip_finish_title_super_vip
        )
        binding.mConfirmBtn.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.open_vip_finish_popup
    }
}
