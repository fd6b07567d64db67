/*
 * A centred XPopup that explains the super VIP bundle. Its pay button reads the cached store price
 * once, and a tap is handed to the caller's listener.
 */
package com.tordalin.ui.conch

import android.annotation.SuppressLint
import android.content.Context
import com.tordalin.R
import com.tordalin.databinding.ConchSuperVipPopBinding
import com.tordalin.http.bean.PayModel
import com.tordalin.ui.main.music.NowPlayUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * Explains the super VIP bundle (super VIP plus the course) before it is bought. The pay button
 * shows the bundle's store price once it is known; [OnPayListener.onPay] starts the payment.
 */
@SuppressLint("ViewConstructor")
class ConchSuperVipPop(
    context: Context,
    private val payModel: PayModel,
    private val listener: OnPayListener
) : CenterPopupView(context) {

    interface OnPayListener {
        fun onPay()
    }

    private lateinit var binding: ConchSuperVipPopBinding

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId, so binding is usable only from
        // onCreate on.
        binding = ConchSuperVipPopBinding.bind(popupImplView)
        val goodsId = payModel.goodsSuperVipTotal?.goodsId
        // Read once from the price cache. An unknown or empty price leaves the layout's own button
        // text, and a price that arrives later is not shown.
        NowPlayUtil.mPriceLiveData.value?.get(goodsId)?.normalPrice?.takeIf { it.isNotEmpty() }?.let {
            binding.mPayBtn.text = context.getString(R.string.super_vip_pop_pay_format, it)
        }
        binding.mCloseBtn.setOnClickListener { dismiss() }
        binding.mPayBtn.setOnClickListener {
            // The popup is dismissed before onPay runs.
            dismiss()
            listener.onPay()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.conch_super_vip_pop
    }
}
