/*
 * Shows the VIP purchase screen: the user's profile, a grid of benefits, a row of purchase options
 * with store prices, and one buy button. The button's label and enabled state follow the selected
 * option and the user's VIP and subscription status. Option data comes from PayViewModel through
 * loadDetailData, which also posts a QueryPriceEvent; prices come back through
 * NowPlayUtil.mPriceLiveData into mPriceMap. Every change to the data, the prices or the user goes
 * through itemSelect, which redraws the header and button for mSelectIndex. Tapping the button
 * runs pay, whose listener shows a loading popup and, on success, refreshes the user and posts
 * completion events.
 */
package com.tordalin.ui.vip

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentOpenVipBinding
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
import com.tordalin.ui.web.service.Activity_webview
import com.tordalin.utils.DipPxUtils
import com.tordalin.utils.getPreferences
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.kotlin.dip
import org.greenrobot.eventbus.EventBus

//解锁超级vip
class OpenVipFragment : BaseFragment<FragmentOpenVipBinding>(FragmentOpenVipBinding::inflate) {
    private val mViewModel: PayViewModel by viewModels()
    private val mAdapter = InnerAdapter()
    private val mAdapterBottom = InnerBottomAdapter()
    private val mAdapterOption = InnerOptionAdapter()
    /**
     * Index into mData.list of the highlighted option. InnerOptionAdapter.convert reads it to mark
     * the selected row.
     */
    private var mSelectIndex: Int = 0
    /**
     * Null until the first VipDetail arrives. While it is null, itemSelect, the buy button and the
     * price observer all do nothing.
     */
    private var mData: VipDetail? = null
    /**
     * Store price results keyed by payMoneyId. Only the mPriceLiveData observer fills it, and only
     * after mData is set. An option whose id has no entry shows "--" and cannot be bought.
     */
    private val mPriceMap = HashMap<String, QueryProductResult>()

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.setTitle(R.string.vip_center)
        binding.mTitleView.titleView.setTextColor(Color.BLACK)
        binding.mTitleView.titleView.setTypeface(
            Typeface.create(binding.mTitleView.titleView.typeface, Typeface.NORMAL),
            Typeface.BOLD
        )
        binding.mTitleView.leftImg.setImageResource(R.mipmap.icon_back_black)
        binding.mTitleView.leftImg.setOnClickListener {
            findNavController().navigateUp()
        }
        // The support button is visible only when the isShowService preference is set.
        binding.mTitleView.rightImg.showOrHide(getPreferences().isShowService)
        binding.mTitleView.rightImg.setImageResource(R.mipmap.connect_service)
        binding.mTitleView.rightImg.setOnClickListener {
            startActivity(Intent(requireContext(), Activity_webview::class.java))
        }
        // The manage-subscription link starts hidden; itemSelect shows it only for a VIP user who
        // is subscribed.
        binding.mSubscribeTv.hide()
        binding.mSubscribeTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.mSubscribeTv.setOnClickListener {
            PayManageUtil.openManagePage(requireActivity())
        }
        // Both observers lead to itemSelect, so user and detail updates can arrive in either
        // order. itemSelect returns early until the detail has arrived.
        observe(mViewModel.userData, ::loadUser)
        observe(mViewModel.vipDetailData, ::loadDetailData)
        mViewModel.getVipDetail()
        binding.mRecyclerView.adapter = mAdapter
        binding.mOptionRecyclerView.addItemDecoration(
            SpaceItemDecoration(DipPxUtils.dip2px(requireContext(), 9f).toInt(), 0, false, 1)
        )
        binding.mOptionRecyclerView.adapter = mAdapterOption
        binding.mRecyclerViewBottom.adapter = mAdapterBottom
        // Refreshes all option rows so both the old and the new selection redraw. itemSelect then
        // stores the new index and updates the header and button.
        mAdapterOption.setOnItemClickListener { _, _, position ->
            mAdapterOption.notifyDataSetChanged()
            itemSelect(position)
        }
        binding.mOpenBtn.setOnClickListener {
            // The tap is ignored until the option list has loaded and the selected option's
            // payMoneyId has an entry in mPriceMap.
            val data = mData ?: return@setOnClickListener
            val user = UserManager.getUser()
            val item = data.list[mSelectIndex]
            if (!mPriceMap.containsKey(item.payMoneyId)) {
                return@setOnClickListener
            }
            // Existing VIPs must confirm first: the contract id gets the subscribe prompt and any
            // other id gets the renew prompt. Non-VIPs go straight to pay.
            if (user.isVIP) {
                if (item.payMoneyId == Constant.GOOGLE_PAY_ID_VIP_CONTRACT) {
                    //连续包月 另外的计费方式
                    XPopup.Builder(requireContext())
                        .hasStatusBar(true)
                        .asConfirm(null, getString(R.string.vip_confirm_subscribe)) {
                            pay(item)
                        }.show()
                } else {
                    //仅续费
                    XPopup.Builder(requireContext())
                        .hasStatusBar(true)
                        .asConfirm(null, getString(R.string.vip_confirm_renew)) {
                            pay(item)
                        }.show()
                }
            } else {
                pay(item)
            }
        }
        // Prices that arrive before mData is set are dropped, not stored. Later results are merged
        // into the map, replacing entries with the same id, and the current selection is redrawn
        // so the button price updates.
        NowPlayUtil.mPriceLiveData.observe(this) {
            mData ?: return@observe
            mPriceMap.putAll(it)
            mAdapterOption.notifyDataSetChanged()
            itemSelect(mSelectIndex)
        }
        // Draws the cached user at once, before the view model delivers a fresh one.
        loadUser(UserManager.getUser())
    }

    /**
     * Builds the order from the selected card: its id and product_Type identify the product, and
     * payMoneyId identifies the store item. Results go to mBuySuperVipPayListener.
     */
    private fun pay(vipCard: VipCard) {
        val payModel = PayModel().apply {
            productId = vipCard.id
            productType = vipCard.product_Type
            goodsVip = PayModelVipItem(vipCard.payMoneyId, null, 0f, "1")
        }
        startPay(payModel, mBuySuperVipPayListener)
    }

    /**
     * Replaces both lists, then asks for the price of every option by posting a QueryPriceEvent.
     * Its keys are the payMoneyIds with empty values, so duplicate ids become one key. Selection
     * resets to the first option.
     */
    internal fun loadDetailData(data: VipDetail) {
        mData = data
        mAdapter.setList(data.centeritemlist)
        mAdapterOption.setList(data.list)
        val hashMap = HashMap<String, String>()
        data.list.forEach {
            hashMap[it.payMoneyId] = ""
        }
        EventBus.getDefault().post(QueryPriceEvent(hashMap))
        itemSelect(0)
    }

    /**
     * Expects index to be within data.list. Sets mSelectIndex and shows the card's powerTitle and
     * word list. It then rebuilds the remind text and buy button from the cached price and the
     * current user.
     */
    private fun itemSelect(index: Int) {
        val data = mData ?: return
        mSelectIndex = index
        val item = data.list[index]
        binding.mPowerTitleTv.text = item.powerTitle
        mAdapterBottom.setList(item.wordlist)
        val user = UserManager.getUser()
        var type = 0//0 普通支付，1.连续包月支付
        var price = "--"
        var firstPrice = "--"
        // type becomes 1 only when the store result's type is 2. price stays "--" until mPriceMap
        // holds this id, so before prices load a non-VIP sees the open-VIP format filled with
        // "--".
        if (mPriceMap.containsKey(item.payMoneyId)) {
            val itemPrice = mPriceMap[item.payMoneyId]
            val vipPrice = mPriceMap[Constant.GOOGLE_PAY_ID_VIP]
            if (null != itemPrice) {
                if (itemPrice.type == 2) {
                    type = 1//连续包月
                    firstPrice = vipPrice?.normalPrice ?: ""
                    price = itemPrice.normalPrice
                } else {
                    price = itemPrice.normalPrice
                }
            }
        }
        // Resets every optional view before the branches below show the ones that apply. mWuLayout
        // stays hidden and mVipLayout is always shown.
        binding.mWuLayout.hide()
        binding.mVipLayout.hide()
        binding.mOpenTag.hide()
        binding.mVipLayout.show()
        binding.mVipNextTv.hide()
        binding.mSubscribeTv.hide()
        val isClick: Boolean
        // VIP users see their end date. mVipNextTv shows the next billing date when the user is
        // subscribed, and a no-subscription note otherwise.
        val remind = if (user.isVIP) {
            //vip 列表 第一项开通会员提示
            binding.mOpenTag.show()
            binding.mVipNextTv.show()
            val s = String.format(
                getString(R.string.vip_center_vip_end_date_format),
                user.VIPEndDateStr
            )
            if (user.isSubscribe) {
                //连续包月 下期开始
                binding.mVipNextTv.text = String.format(
                    getString(R.string.vip_center_vip_next_date_format),
                    user.getExpiryDate()
                )
                binding.mSubscribeTv.show()
            } else {
                //非连续包月时 下期不开
                binding.mVipNextTv.setText(R.string.vip_center_vip_no_subscribe)
            }
            s
        } else {
            getString(R.string.vip_center_not_vip)
        }
        // Only a type-1 option combined with an active subscription disables the button. Every
        // other case keeps it clickable, with the renew text for VIPs and the open text for
        // everyone else.
        val btnTitle = if (type != 0) {
            //连续包月 选中支持包月
            if (user.isSubscribe) {
                //已经连续包月
                isClick = false
                String.format(
                    getString(R.string.vip_is_subscribe),
                    price,
                )
            } else {
                //没有连续包月
                isClick = true
                String.format(
                    getString(R.string.vip_un_subscribe),
                    price,
                )
            }
        } else {
            isClick = true
            if (user.isVIP) {
                //vip 用户
                String.format(
                    getString(R.string.vip_center_vip_renew_format),
                    price
                )
            } else {
                //普通用户
                String.format(
                    getString(R.string.vip_center_open_vip_format),
                    price
                )
            }
        }
        // isClick drives the background, a 5dp or zero elevation on the card, and clickability
        // together, so a disabled button also looks flat.
        binding.mOpenBtn.setBackgroundResource(if (isClick) R.drawable.card_gift_btn_bg else R.drawable.open_vip_btn_unclick_bg)
        binding.mCardBgImg.setImageResource(R.mipmap.ic_vip_bg)
        binding.mOpenCardView.cardElevation = if (isClick) dip(5).toFloat() else 0f
        binding.mRemindTv.text = remind
        binding.mOpenBtn.isClickable = isClick
        binding.mOpenBtn.text = btnTitle
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the user each time the screen resumes. The new value reaches loadUser through
        // userData.
        mViewModel.postUser()
    }

    /**
     * After a successful purchase, refreshes the user so the header and button switch to VIP
     * state. It also posts ConfirmOrderEvent and OpenVipEvent on EventBus for any subscribers.
     */
    private fun onPayFinish() {
        toast(R.string.pay_success)
        mViewModel.postUser()
        EventBus.getDefault().post(ConfirmOrderEvent(success = true))
        EventBus.getDefault().post(OpenVipEvent())
    }

    /**
     * Also redraws the selected option, since the button text depends on isVIP and isSubscribe.
     */
    internal fun loadUser(user: UserInfo) {
        binding.mNameTv.text = user.nickName
        binding.mHeadImg.loadCircle(
            user.avatarUrl,
            R.mipmap.img_head_default
        )
        itemSelect(mSelectIndex)
    }

    /**
     * Benefit grid: one icon and name per VipCenterItem from centeritemlist.
     */
    inner class InnerAdapter :
        BaseQuickAdapter<VipCenterItem, BaseViewHolder>(R.layout.item_open_vip) {
        override fun convert(holder: BaseViewHolder, item: VipCenterItem) {
            val mImageView = holder.getView<ImageView>(R.id.mImageView)
            val mTitleTv = holder.getView<TextView>(R.id.mTitleTv)
            mImageView.load(item.icon)
            mTitleTv.text = item.name
        }
    }

    /**
     * Lists the word entries of the currently selected card; itemSelect replaces its data.
     */
    inner class InnerBottomAdapter :
        BaseQuickAdapter<VipCardWord, BaseViewHolder>(R.layout.item_open_vip_right) {
        override fun convert(holder: BaseViewHolder, item: VipCardWord) {
            holder.getView<TextView>(R.id.mContentTv).text = item.words
        }
    }

    inner class InnerOptionAdapter :
        BaseQuickAdapter<VipCard, BaseViewHolder>(R.layout.item_open_option) {
        override fun convert(holder: BaseViewHolder, item: VipCard) {
            val mItemView = holder.getView<View>(R.id.mItemView)
            val mTitleTv = holder.getView<TextView>(R.id.mTitleTv)
            val mPriceTagTv = holder.getView<TextView>(R.id.mPriceTagTv)
            val mPriceTv = holder.getView<TextView>(R.id.mPriceTv)
            val mTagTv = holder.getView<TextView>(R.id.mTagTv)
            val mRealPrice = holder.getView<TextView>(R.id.mRealPrice)
            val mRenewTag: ImageView = holder.getView(R.id.mRenewTag)
            // A row is selected when its position equals mSelectIndex, so only that row is
            // highlighted and shows the renew tag.
            mItemView.isSelected = holder.layoutPosition == mSelectIndex
            mTagTv.text = item.recommendMsg
            mTagTv.showOrHide(item.recommendMsg.isNotEmpty())
            mTitleTv.text = item.middleTitle
            // mRealPrice is drawn struck through. It holds the VIP product's normalPrice for
            // type-2 options and stays empty otherwise.
            mRealPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mRenewTag.showOrHide(mItemView.isSelected)
            var price = "--"
            var firstPrice = ""
            var fuHao = ""

            val priceMap = mPriceMap
            val itemPrice = priceMap[item.payMoneyId]
            val vipPrice = priceMap[Constant.GOOGLE_PAY_ID_VIP]
            if (null != itemPrice) {
                fuHao = itemPrice.currency
                if (itemPrice.type == 2) {
                    firstPrice = vipPrice?.normalPrice ?: ""
                    // Converts micros to a unit amount with Double.toString, so 4990000 becomes
                    // "4.99" and 5000000 becomes "5.0". The buy button shows normalPrice instead,
                    // so the two texts can be formatted differently.
                    price = (itemPrice.normalMicrosPrice / 1E6).toString()
                } else {
                    price = (itemPrice.normalMicrosPrice / 1E6).toString()
                }
            }
            mPriceTagTv.text = fuHao
            mPriceTv.text = price
            mRealPrice.text = firstPrice
        }
    }

    /**
     * One listener serves every purchase from this screen. Each outcome hides the loading popup
     * opened in onPayStart.
     */
    private val mBuySuperVipPayListener = object : PayUtil.PayListener {
        override fun onPayStart() {
            showLoadPop()
        }

        override fun onPayFail(payError: PayResultFailData) {
            hideLoadPop()
            // A failure with a null errorMsg closes the popup without any message.
            payError.errorMsg?.let {
                Toaster.setGravity(Gravity.CENTER, 0, 0)
                Toaster.show(it)
            }
        }

        override fun onPaySuccess(data: PayResultSuccessData) {
            hideLoadPop()
            onPayFinish()
        }
    }
}
