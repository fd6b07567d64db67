/*
 * Shows the VIP purchase screen: a user header, a list of VIP perks, a list of purchasable VIP
 * plans with their store prices, and a buy button whose label and enabled state depend on the
 * selected plan and the user's VIP and subscription state. Plan data arrives from
 * PayViewModel.vipDetailData into loadDetailData, which fills the adapters, posts the plan ids in
 * a QueryPriceEvent and selects the first plan. Prices arrive later through
 * NowPlayUtil.mPriceLiveData into mPriceMap, after which the option list is rebound and itemSelect
 * recomputes the header and button. mSelectIndex, mData and mPriceMap are shared by the option
 * adapter, itemSelect and the buy button, so all three read the same selection and prices.
 */
package com.tordalin.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseActivity
import com.tordalin.constant.Constant
import com.tordalin.databinding.ActivityOpenVipTypeBinding
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.entity.UserInfo
import com.tordalin.entity.VipCard
import com.tordalin.entity.VipCardWord
import com.tordalin.entity.VipCenterItem
import com.tordalin.entity.VipDetail
import com.tordalin.event.ConfirmOrderEvent
import com.tordalin.event.OpenVipEvent
import com.tordalin.event.QueryPriceEvent
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.extensions.loadCircle
import com.tordalin.extensions.observe
import com.tordalin.extensions.show
import com.tordalin.extensions.showOrHide
import com.tordalin.extensions.toast
import com.tordalin.http.bean.PayModel
import com.tordalin.http.bean.PayModelVipItem
import com.tordalin.manager.UserManager
import com.tordalin.pay.PayManageUtil
import com.tordalin.pay.PayUtil
import com.tordalin.pay.QueryProductResult
import com.tordalin.ui.decoration.SpaceItemDecoration
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.ui.order.PayViewModel
import com.tordalin.utils.DipPxUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.dip
import org.greenrobot.eventbus.EventBus

class OpenVipTypeActivity : BaseActivity<ActivityOpenVipTypeBinding>(ActivityOpenVipTypeBinding::inflate) {

    companion object {

        const val OPEN_VIP_TYPE_KEY = "OPEN_VIP_TYPE_KEY"

        /**
         * Returns the passed context rather than Unit, because apply yields its receiver; the type
         * string travels under OPEN_VIP_TYPE_KEY.
         */
        fun start(context: Context, type: String) = context.apply {
            startActivity(Intent(this, OpenVipTypeActivity::class.java).apply {
                putExtra(OPEN_VIP_TYPE_KEY, type)
            })
        }
    }

    /**
     * Null until the first vipDetailData emission; itemSelect, the price observer and the buy
     * button all do nothing while it is null.
     */
    private var mData: VipDetail? = null
    /**
     * Index into both mData.list and the option adapter's positions, which match because the
     * adapter is filled from that same list.
     */
    private var mSelectIndex: Int = 0
    private val mViewModel: PayViewModel by viewModels()

    private val mAdapter = InnerAdapter()
    private val mAdapterBottom = InnerBottomAdapter()
    private val mAdapterOption = InnerOptionAdapter()

    inner class InnerAdapter :
        BaseQuickAdapter<VipCenterItem, BaseViewHolder>(R.layout.item_open_vip) {
        override fun convert(holder: BaseViewHolder, item: VipCenterItem) {
            val mImageView = holder.getView<ImageView>(R.id.mImageView)
            val mTitleTv = holder.getView<TextView>(R.id.mTitleTv)

            mImageView.load(item.icon)
            mTitleTv.text = item.name
        }
    }

    inner class InnerBottomAdapter : BaseQuickAdapter<VipCardWord, BaseViewHolder>(R.layout.item_open_vip_right) {
        override fun convert(holder: BaseViewHolder, item: VipCardWord) {
            val mContentTv = holder.getView<TextView>(R.id.mContentTv)

            mContentTv.text = item.words
        }
    }

    /**
     * Store prices keyed by payMoneyId, plus the plain VIP product under
     * Constant.GOOGLE_PAY_ID_VIP, which subscription rows use as their struck-through reference
     * price.
     */
    private val mPriceMap: HashMap<String, QueryProductResult> = hashMapOf()

    inner class InnerOptionAdapter : BaseQuickAdapter<VipCard, BaseViewHolder>(R.layout.item_open_option) {
        override fun convert(holder: BaseViewHolder, item: VipCard) {

            val mItemView = holder.getView<View>(R.id.mItemView)
            val mTitleTv = holder.getView<TextView>(R.id.mTitleTv)
            val mPriceTag = holder.getView<TextView>(R.id.mPriceTagTv)
            val mPriceTv = holder.getView<TextView>(R.id.mPriceTv)
            val mTagTv = holder.getView<TextView>(R.id.mTagTv)
            val mRealPrice = holder.getView<TextView>(R.id.mRealPrice)
            val mRenewTag = holder.getView<ImageView>(R.id.mRenewTag)

            // Selection is decided at bind time from mSelectIndex, so any change of selection
            // needs a rebind of the list to move the highlight and the renew tag.
            mItemView.isSelected = holder.layoutPosition == mSelectIndex
            mTagTv.text = item.recommendMsg
            mTagTv.showOrHide(item.recommendMsg.isNotEmpty())
            mTitleTv.text = item.middleTitle
            // Assigns the flags outright rather than OR-ing them in, so every other paint flag on
            // this view is cleared.
            mRealPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mRenewTag.showOrHide(mItemView.isSelected)

            val priceResult = mPriceMap[item.payMoneyId]
            val priceResultVip = mPriceMap[Constant.GOOGLE_PAY_ID_VIP]

            var priceTag = ""
            var realPrice = ""
            // "--" stays visible when no price has arrived yet for this plan.
            var normalPrice = "--"

            priceResult?.let {
                if (it.type == 2) {
                    // subscriptions show the plain VIP price struck through
                    realPrice = (priceResultVip?.normalPrice ?: "")
                    // The store gives prices in micros; for example 4990000 / 1E06 gives the
                    // Double 4.99, shown as "4.99", while 9000000 becomes "9.0".
                    normalPrice = (it.normalMicrosPrice / 1E06).toString()
                    priceTag = it.currency
                } else {
                    normalPrice = (it.normalMicrosPrice / 1E06).toString()
                    priceTag = it.currency
                }
            }
            mPriceTag.text = priceTag
            mPriceTv.text = normalPrice
            mRealPrice.text = realPrice
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restyles the shared title bar for this light screen: black bold title and a black back
        // arrow that closes the screen.
        binding.mTitleView.setTitle(R.string.vip_center)
        binding.mTitleView.titleView.setTextColor(Color.BLACK)
        binding.mTitleView.titleView.setTypeface(
            Typeface.create(binding.mTitleView.titleView.typeface, Typeface.NORMAL),
            Typeface.BOLD
        )
        binding.mTitleView.leftImg.setImageResource(R.mipmap.icon_back_black)
        binding.mTitleView.leftImg.setOnClickListener {
            finish()
        }
        // Starts hidden; itemSelect shows it only for a VIP whose plan is an active subscription,
        // where tapping it opens the store's manage page.
        binding.mSubscribeTv.hide()
        binding.mSubscribeTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.mSubscribeTv.setOnClickListener {
            PayManageUtil.openManagePage(this)
        }

        // Both observers are registered before getVipDetail is called, so its result is handled by
        // loadDetailData.
        observe(this, mViewModel.userData) { loadUser(it) }

        observe(this, mViewModel.vipDetailData) { loadDetailData(it) }
        mViewModel.getVipDetail()

        binding.mRecyclerView.adapter = mAdapter
        // Converts 9dp to pixels for the spacing between plan cards.
        binding.mOptionRecyclerView.addItemDecoration(
            SpaceItemDecoration(DipPxUtils.dip2px(this, 9f).toInt(), 0, false, 1)
        )
        binding.mOptionRecyclerView.adapter = mAdapterOption
        binding.mRecyclerViewBottom.adapter = mAdapterBottom

        mAdapterOption.setOnItemClickListener { _, _, i ->
            mAdapterOption.notifyDataSetChanged()
            itemSelect(i)
        }

        binding.mOpenBtn.setOnClickListener {
            mData?.let { data ->
                val user = UserManager.getUser()
                // The plan under the current selection is the one bought; the check below blocks
                // the purchase until its store price is known.
                val item = data.list[mSelectIndex]
                // no price loaded for this product yet
                if (!mPriceMap.containsKey(item.payMoneyId)) {
                    return@let
                }

                // existing VIPs confirm before paying again
                if (user.isVIP) {
                    // The subscription product and the one-off products get different confirmation
                    // texts, but either way confirming calls pay with the same item.
                    if (item.payMoneyId == Constant.GOOGLE_PAY_ID_VIP_CONTRACT) {
                        XPopup.Builder(this)
                            .hasStatusBar(true)
                            .asConfirm(
                                null,
                                getString(R.string.vip_confirm_subscribe),
                            ) {
                                pay(item)
                            }
                            .show()

                    } else {
                        XPopup.Builder(this)
                            .hasStatusBar(true)
                            .asConfirm(
                                null,
                                getString(R.string.vip_confirm_renew),
                            ) {
                                pay(item)
                            }
                            .show()

                    }
                } else {

                    pay(item)
                }
            }
        }

        // Prices are merged only after plan data exists; an emission that arrives earlier is not
        // stored. Entries accumulate across emissions and ids seen again are overwritten.
        NowPlayUtil.mPriceLiveData.observe(this) {
            mData?.let { data ->
                mPriceMap.putAll(it)
                mAdapterOption.notifyDataSetChanged()
                // Re-runs the selection so the button text picks up the new price instead of "--".
                itemSelect(mSelectIndex)
            }
        }

        // Fills the header right away from the cached user; the itemSelect call inside is a no-op
        // until mData is set.
        loadUser(UserManager.getUser())
    }

    /**
     * Builds the order from the selected card and hands it to startPay together with the listener
     * below, which manages the loading popup and the finishing steps.
     */
    private fun pay(item: VipCard) {
        val payModel = PayModel()
        payModel.productId = item.id
        payModel.productType = item.product_Type
        payModel.goodsVip = PayModelVipItem(item.payMoneyId, null, 0.0f, "1")
        startPay(payModel, mBuySuperVipPayListener)
    }

    private val mBuySuperVipPayListener: PayUtil.PayListener = object : PayUtil.PayListener {
        override fun onPayStart() {
            showLoadPop()
        }

        // The loading popup is always closed; a message is shown only when the failure carries
        // one.
        override fun onPayFail(result: PayResultFailData) {
            hideLoadPop()
            result.errorMsg?.let {
                Toaster.setGravity(Gravity.CENTER, 0, 0)
                Toaster.show(it)
            }
        }

        override fun onPaySuccess(result: PayResultSuccessData) {
            hideLoadPop()
            onPayFinish()
        }
    }

    /**
     * Every id is posted with an empty value, so the event carries only the set of product ids
     * whose prices are needed.
     */
    internal fun loadDetailData(data: VipDetail) {
        mData = data
        mAdapter.setList(mData?.centeritemlist)
        mAdapterOption.setList(mData?.list)
        val map = HashMap<String, String>()
        mData?.list?.forEach {
            map[it.payMoneyId] = ""
        }
        EventBus.getDefault().post(QueryPriceEvent(map))
        // Always resets the selection to the first plan on new data, even if another one was
        // picked before.
        itemSelect(0)
    }

    /**
     * Recomputes the whole header and button from scratch for the given plan, so it can be called
     * again at any time, from a tap, a price update or a user refresh.
     */
    private fun itemSelect(index: Int) {
        mData?.let {
            mSelectIndex = index
            val item = it.list[index]
            binding.mPowerTitleTv.text = item.powerTitle
            mAdapterBottom.setList(item.wordlist)

            val user = UserManager.getUser()

            var realPrice = "--"
            var normalPrice = "--"

            var isVip = false
            var isRenew = false

            var remind1: String = ""
            var wuBtnStr = ""

            val priceResult = mPriceMap[item.payMoneyId]
            val priceResultVip = mPriceMap[Constant.GOOGLE_PAY_ID_VIP]

            var priceTag = "--"

            // Unlike the option rows, this uses the store's formatted normalPrice string, and
            // priceTag gets the same value as normalPrice.
            priceResult?.let { result ->
                if (result.type == 2) {
                    realPrice = (priceResultVip?.normalPrice ?: "")
                    normalPrice = result.normalPrice
                    priceTag = result.normalPrice

                } else {
                    normalPrice = result.normalPrice

                    priceTag = result.normalPrice
                }
            }

            // Puts the state-dependent views back into a known state first, so nothing from the
            // previous plan or user state stays visible.
            binding.mWuLayout.hide()
            binding.mVipLayout.hide()
            binding.mOpenTag.hide()
            binding.mVipLayout.show()
            binding.mVipNextTv.hide()
            binding.mSubscribeTv.hide()

            // The remind text shows the VIP end date for VIPs; for subscribers the next date and
            // the manage link are added as well.
            if (user.isVIP) {
                binding.mOpenTag.show()
                remind1 = String.format(
                    getString(R.string.vip_center_vip_end_date_format),
                    user.vipEndDateStr
                )
                binding.mVipNextTv.show()
                if (user.isSubscribe) {
                    binding.mVipNextTv.text = String.format(
                        getString(R.string.vip_center_vip_next_date_format),
                        user.expiryDate
                    )
                    binding.mSubscribeTv.show()
                } else {
                    binding.mVipNextTv.setText(R.string.vip_center_vip_no_subscribe)
                }

            } else {
                remind1 = getString(R.string.vip_center_not_vip)
            }

            // type 2 products are subscriptions; an active subscription can't be bought again
            if (priceResult?.type == 2) {
                if (user.isSubscribe) {
                    wuBtnStr = String.format(
                        getString(R.string.vip_is_subscribe),
                        normalPrice
                    )

                } else {
                    wuBtnStr = String.format(
                        getString(R.string.vip_un_subscribe),
                        normalPrice
                    )

                    isVip = true
                }
            } else {
                // Non-subscription plans, and plans without a price yet, always leave the button
                // enabled; with no price the label shows "--", and the click handler then does
                // nothing.
                if (user.isVIP) {
                    isRenew = true
                    isVip = true
                    wuBtnStr = String.format(
                        getString(R.string.vip_center_vip_renew_format),
                        priceTag
                    )
                } else {
                    isVip = true
                    wuBtnStr = String.format(
                        getString(R.string.vip_center_open_vip_format),
                        priceTag
                    )
                }
            }


            // isVip is false only when the plan is a subscription the user already has, so only
            // that case gets the disabled background, no elevation and a button that cannot be
            // clicked.
            binding.mOpenBtn.setBackgroundResource(
                if (isVip) R.drawable.card_gift_btn_bg else R.drawable.open_vip_btn_unclick_bg
            )
            binding.mCardBgImg.setImageResource(if (isVip || isRenew) R.mipmap.ic_vip_bg else R.mipmap.ic_vip_bg)
            binding.mOpenCardView.cardElevation = (if (isVip) dip(5).toFloat() else 0.0f)

            binding.mRemindTv.text = remind1
            binding.mOpenBtn.isClickable = isVip
            binding.mOpenBtn.text = wuBtnStr
        }
    }

    /**
     * Asks the view model for the user again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.postUser()
    }

    /**
     * After a successful purchase it refreshes the user and posts events so that other screens can
     * react to the new order and VIP state.
     */
    private fun onPayFinish() {
        toast(R.string.pay_success)
        mViewModel.postUser()
        EventBus.getDefault().post(ConfirmOrderEvent(null, true))
        EventBus.getDefault().post(OpenVipEvent())
    }

    internal fun loadUser(user: UserInfo) {
        binding.mNameTv.text = user.nickName
        binding.mHeadImg.loadCircle(user.avatarUrl, R.mipmap.img_head_default)
        // The title bar's right text is shown only to subscribers.
        binding.mTitleView.rightTv.showOrHide(user.isSubscribe)
        // Re-runs the plan selection so the button and remind text follow the new VIP and
        // subscription flags.
        itemSelect(mSelectIndex)
    }

}
