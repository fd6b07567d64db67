/*
 * A screen for choosing and buying a VIP plan. initView observes the user and plan detail from
 * PayViewModel and then asks for the detail. loadDetailData fills the option list and posts a
 * QueryPriceEvent listing each payMoneyId. Prices come back through NowPlayUtil.mPriceLiveData
 * into mPriceMap, and the option rows and the bottom button read them from there. itemSelect
 * rebuilds the selection-dependent UI from mData, mSelectIndex, mPriceMap and UserManager.user.
 * The open button starts a payment through mBuySuperVipPayListener, and a successful payment posts
 * events and leaves the screen.
 */
package com.tordalin.ui.vip

import android.graphics.Color
import android.graphics.Paint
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
import com.tordalin.databinding.FragmentOpenVipTypeBinding
import com.tordalin.entity.PayItem
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.entity.UserInfo
import com.tordalin.entity.VipTypeDetail
import com.tordalin.entity.VipTypeDetailItem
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
import com.tordalin.utils.ContextUtils
import com.tordalin.utils.DipPxUtils
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.qmuiteam.qmui.kotlin.dip
import org.greenrobot.eventbus.EventBus

class OpenVipTypeFragment : BaseFragment<FragmentOpenVipTypeBinding>(FragmentOpenVipTypeBinding::inflate) {
    /**
     * Read from the OPEN_VIP_TYPE_KEY argument in initView; it is an empty string when the
     * argument is missing.
     */
    private var vipType: String = ""

    private val mViewModel by viewModels<PayViewModel>()

    private val mAdapterOption = InnerOptionAdapter()
    private val mAdapterBottom = InnerBottomAdapter()

    /**
     * Index into mData.pay. The option highlight, itemSelect and the open button all read it, and
     * loadDetailData resets it to 0.
     */
    private var mSelectIndex = 0

    /**
     * Prices keyed by payMoneyId. A missing key means the price is unknown: the row shows "--" and
     * the open button click is ignored.
     */
    private val mPriceMap: HashMap<String, QueryProductResult> = HashMap()
    /**
     * Null until loadDetailData runs. Until then itemSelect, the price observer and the open
     * button do nothing.
     */
    private var mData: VipTypeDetail? = null

    companion object {
        const val OPEN_VIP_TYPE_KEY = "OPEN_VIP_TYPE_KEY"
    }

    /**
     * Rows highlight by comparing layoutPosition with mSelectIndex, so a selection change needs
     * the whole list rebound.
     */
    inner class InnerOptionAdapter :
        BaseQuickAdapter<PayItem, BaseViewHolder>(R.layout.item_open_vip_type_option) {
        override fun convert(holder: BaseViewHolder, item: PayItem) {
            val itemLayout = holder.getView<View>(R.id.mItemView)
            val mTitleTv = holder.getView<TextView>(R.id.mTitleTv)
            val mPriceTagTv = holder.getView<TextView>(R.id.mPriceTagTv)
            val mPriceTv = holder.getView<TextView>(R.id.mPriceTv)
            val mTagTv = holder.getView<TextView>(R.id.mTagTv)
            val mRealPrice = holder.getView<TextView>(R.id.mRealPrice)
            val mRenewTag = holder.getView<ImageView>(R.id.mRenewTag)
            itemLayout.isSelected = holder.layoutPosition == mSelectIndex
            mTagTv.text = item.recommendMsg
            mTagTv.showOrHide(item.recommendMsg.isNotEmpty())
            mTitleTv.text = item.middleTitle
            mRealPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The renew badge shows only on the selected row.
            mRenewTag.showOrHide(itemLayout.isSelected)
            var realPrice = ""
            var priceTag = ""
            var price = "--"
            val data: QueryProductResult? = mPriceMap[item.payMoneyId]
            // The price under Constant.GOOGLE_PAY_ID_VIP serves as the struck-through reference
            // price for subscription rows.
            val tempMonthData = mPriceMap[Constant.GOOGLE_PAY_ID_VIP]
            if (data != null) {
                // type 2: subscription product
                if (data.type == 2) {
                    // This is empty when that reference product has no price yet.
                    val tempRealPrice = tempMonthData?.normalPrice
                    realPrice = tempRealPrice ?: ""
                    priceTag = data.currency
                    // Micros are divided by one million and printed as a Double, so 4990000 shows
                    // "4.99" and 5000000 shows "5.0".
                    price = (data.normalMicrosPrice / 1000000.0).toString()
                } else {
                    priceTag = data.currency
                    price = (data.normalMicrosPrice / 1000000.0).toString()
                }
            }
            // With no price, the currency is empty, the price reads "--" and the reference price
            // is blank.
            mPriceTagTv.text = priceTag
            mPriceTv.text = price
            mRealPrice.text = realPrice
        }
    }

    /**
     * Lists the titles of VipTypeDetail.list, which stays the same whichever option is selected.
     */
    inner class InnerBottomAdapter : BaseQuickAdapter<VipTypeDetailItem, BaseViewHolder>(R.layout.item_open_vip_type_right) {
        override fun convert(holder: BaseViewHolder, item: VipTypeDetailItem) {
            holder.getView<TextView>(R.id.mContentTv).text = item.title
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        vipType = arguments?.getString(OPEN_VIP_TYPE_KEY, "") ?: ""
        binding.mTitleView.leftImg.setImageResource(R.mipmap.icon_cancel_white)
        binding.mTitleView.leftImg.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.mSubscribeTv.hide()
        binding.mSubscribeTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.mSubscribeTv.setOnClickListener {
            PayManageUtil.openManagePage(requireActivity())
        }
        // Observers are registered before the request so the detail result reaches loadDetailData.
        observe(mViewModel.userData, ::loadUser)
        observe(mViewModel.vipTypeDetailData, ::loadDetailData)
        mViewModel.getVipTypeDetail()

        val itemSpace = DipPxUtils.dip2px(requireContext(), 9f).toInt()
        val spaceItemDecoration = SpaceItemDecoration(itemSpace, 0, false, 1)
        binding.mOptionRecyclerView.addItemDecoration(spaceItemDecoration)
        binding.mOptionRecyclerView.adapter = mAdapterOption
        binding.mRecyclerViewBottom.adapter = mAdapterBottom

        mAdapterOption.setOnItemClickListener { _, _, position ->
            mAdapterOption.notifyDataSetChanged()
            itemSelect(position)
        }

        // Uses the selected pay item. VIP users first confirm in a dialog, with subscribe wording
        // for the contract product and renew wording otherwise. Non-VIP users pay at once.
        binding.mOpenBtn.setOnClickListener {
            mData?.let {
                val userInfo = UserManager.user
                val payItem = it.pay[mSelectIndex]

                // A product with no queried price cannot be bought yet, so the click does nothing.
                if (!mPriceMap.containsKey(payItem.payMoneyId)) {
                    return@setOnClickListener
                }
                if (userInfo.isVIP) {
                    if (payItem.payMoneyId == Constant.GOOGLE_PAY_ID_VIP_CONTRACT) {
                        XPopup.Builder(requireContext())
                            .hasStatusBar(true)
                            .asConfirm(null,
                                getString(R.string.vip_confirm_subscribe)
                            ) {
                                pay(payItem)
                            }
                            .show()
                    } else {
                        XPopup.Builder(requireContext())
                            .hasStatusBar(true)
                            .asConfirm(null,
                                getString(R.string.vip_confirm_renew)
                            ) {
                                pay(payItem)
                            }
                            .show()
                    }
                } else {
                    pay(payItem)
                }
            }
        }
        // Results are merged only while mData is set, so a value delivered before the detail loads
        // is not added to mPriceMap. After merging, rows and the current selection are redrawn
        // with the new prices.
        NowPlayUtil.mPriceLiveData.observe(this) {
            mData?.apply {
                mPriceMap.putAll(it)
                mAdapterOption.notifyDataSetChanged()
                itemSelect(mSelectIndex)
            }
        }
        // Fills the header straight away from the cached user. Its itemSelect call does nothing
        // until the detail arrives.
        loadUser(UserManager.user)
    }

    /**
     * Quantity is fixed at "1", and the product is identified both by the item id and by its
     * payMoneyId.
     */
    private fun pay(payItem: PayItem) {
        val model = PayModel()
        model.productId = payItem.id
        model.productType = payItem.product_Type
        model.goodsVip = PayModelVipItem(payItem.payMoneyId, num = "1")
        startPay(model, mBuySuperVipPayListener)
    }

    /**
     * Posts every payMoneyId with an empty value as the price query, then selects the first
     * option. An empty pay list makes itemSelect(0) throw.
     */
    fun loadDetailData(detail: VipTypeDetail) {
        mData = detail
        mAdapterOption.setList(detail.pay)
        val queryMap = HashMap<String, String>()
        detail.pay.forEach {
            queryMap[it.payMoneyId] = ""
        }
        EventBus.getDefault().post(QueryPriceEvent(queryMap))
        itemSelect(0)
    }

    /**
     * position must be a valid index into mData.pay. The user state is read from UserManager.user,
     * not from any argument.
     */
    private fun itemSelect(position: Int) {
        mData?.apply {
            mSelectIndex = position
            val item = this.pay[position]
            binding.mPowerTitleTv.text = item.powerTitle
            mAdapterBottom.setList(this.list)
            val userInfo = UserManager.user
            var isOnePrice = false
            var showPrice = "--"

            // isOnePrice marks a type 2 product. It later decides between subscription wording and
            // renew or open wording on the button.
            if (mPriceMap.containsKey(item.payMoneyId)) {
                val data: QueryProductResult? = mPriceMap[item.payMoneyId]
                val tempMonthData = mPriceMap[Constant.GOOGLE_PAY_ID_VIP]
                data?.let {
                    // type 2: subscription product
                    if (data.type != 2) {
                        showPrice = data.normalPrice
                    } else {
                        isOnePrice = true
                        val tempRealPrice = tempMonthData?.normalPrice
                        showPrice = data.normalPrice
                    }
                }
            }
            //刷新底部
            binding.mWuLayout.hide()
            // Everything is hidden first, then mVipLayout is shown again, so it always ends up
            // visible. The remaining views are shown again only as the user state calls for.
            binding.mVipLayout.hide()
            binding.mOpenTag.hide()
            binding.mVipLayout.show()
            binding.mVipNextTv.hide()
            binding.mSubscribeTv.hide()

            var remind = ""
            // VIP users get the end-date remind and the open tag. Subscribers also see the next
            // billing date and the manage-subscription link.
            if (userInfo.isVIP) {
                binding.mOpenTag.show()
                val tempRemind = getString(R.string.vip_center_vip_end_date_format)
                val endTime = userInfo.vipEndDateStr
                remind = String.format(tempRemind, endTime)
                binding.mVipNextTv.show()
                if (userInfo.isSubscribe) {
                    binding.mVipNextTv.text =
                        String.format(getString(R.string.vip_center_vip_next_date_format), userInfo.expiryDate)
                    binding.mSubscribeTv.show()
                } else {
                    binding.mVipNextTv.setText(R.string.vip_center_vip_no_subscribe)
                }
            } else {
                remind = getString(R.string.vip_center_not_vip)
            }
            var isClickAble = false

            // The button is disabled only for a subscription product the user already subscribes
            // to. For example, a subscribed user on a type 2 item priced "$4.99" gets
            // vip_is_subscribe text with alpha 0.5 and no elevation.
            val temp = if (isOnePrice) {
                if (userInfo.isSubscribe) {
                    isClickAble = false
                    String.format(getString(R.string.vip_is_subscribe), showPrice)
                } else {
                    isClickAble = true
                    String.format(getString(R.string.vip_un_subscribe), showPrice)
                }
            } else {
                isClickAble = true
                if (userInfo.isVIP) {
                    val tempRenew = getString(R.string.vip_center_vip_renew_format)
                    String.format(tempRenew, showPrice)
                } else {
                    val openVip = getString(R.string.vip_center_open_vip_format)
                    String.format(openVip, showPrice)
                }
            }

            binding.mOpenBtn.alpha = if (isClickAble) 1f else 0.5f

            binding.mCardBgImg.load(this.image)
            binding.mOpenCardView.cardElevation = if (isClickAble) dip(5).toFloat() else 0f
            binding.mRemindTv.text = remind
            binding.mOpenBtn.isClickable = isClickAble
            binding.mOpenBtn.text = temp
        }
    }

    /**
     * Refreshes the user on every return, for example from the subscription management page. The
     * userData observer then runs loadUser and itemSelect again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.postUser()
    }

    /**
     * Shows the loading popup while paying. Failures show errorMsg centered only when it is
     * non-null, and success goes to onPayFinish.
     */
    private val mBuySuperVipPayListener = object : PayUtil.PayListener {
        override fun onPayStart() {
            showLoadPop()
        }

        override fun onPayFail(result: PayResultFailData) {
            hideLoadPop()
            result.errorMsg?.apply {
                Toaster.setGravity(Gravity.CENTER, 0, 0)
                Toaster.show(this)
            }
        }

        override fun onPaySuccess(result: PayResultSuccessData) {
            hideLoadPop()
            onPayFinish()
        }
    }

    /**
     * Refreshes the user, then notifies other screens through ConfirmOrderEvent and OpenVipEvent,
     * then navigates up.
     */
    private fun onPayFinish() {
        toast(R.string.pay_success)
        mViewModel.postUser()
        EventBus.getDefault().post(ConfirmOrderEvent(isOK = true))
        EventBus.getDefault().post(OpenVipEvent())
        findNavController().navigateUp()
    }

    /**
     * Shows OpenVipFinishPopup over a dark translucent background. Closing the popup in any way
     * navigates up, and onBackPressed returns false so the callback does not consume back.
     */
    private fun showFinishPop() {
        XPopup.Builder(ContextUtils.scanForActivity(requireActivity()))
            .hasStatusBar(true)
            .shadowBgColor(Color.parseColor("#b3000000"))
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView) {
                }

                override fun beforeShow(popupView: BasePopupView) {
                }

                override fun onShow(popupView: BasePopupView) {
                }

                override fun onDismiss(popupView: BasePopupView) {
                    findNavController().navigateUp()
                }

                override fun beforeDismiss(popupView: BasePopupView) {
                }

                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {
                }

                override fun onDrag(popupView: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {
                }

                override fun onClickOutside(popupView: BasePopupView) {
                }
            })
            .asCustom(OpenVipFinishPopup(requireContext(), true))
            .show()
    }

    /**
     * The right title text is visible only for subscribers. itemSelect is rerun so the remind text
     * and the button follow the new VIP and subscription state.
     */
    fun loadUser(userInfo: UserInfo) {
        binding.mNameTv.text = userInfo.nickName
        binding.mHeadImg.loadCircle(userInfo.avatarUrl, R.mipmap.img_head_default)
        binding.mTitleView.rightTv.showOrHide(userInfo.isSubscribe)
        itemSelect(mSelectIndex)
    }
}
