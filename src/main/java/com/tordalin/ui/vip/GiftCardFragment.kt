/*
 * Shows a swipeable banner of gift cards for the type given in the "gift_card_key" argument and
 * lets the user buy the card on the current page. initView registers observers, then asks
 * PayViewModel for the card list. giftCardResult fills the adapter, selects page 0 and posts a
 * QueryPriceEvent for the cards' pay ids. Prices come back through NowPlayUtil.mPriceLiveData into
 * mPriceMap, and itemSelect redraws the text for the shown page. The open button builds a PayModel
 * for the current card, and on success the listener finds the bought card in mList and opens the
 * card set screen with the order details.
 */
package com.tordalin.ui.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentGiftCardBinding
import com.tordalin.entity.GiftCardData
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.event.QueryPriceEvent
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.extensions.observe
import com.tordalin.extensions.showOrHide
import com.tordalin.extensions.toast
import com.tordalin.http.bean.PayModel
import com.tordalin.http.bean.PayModelItem
import com.tordalin.http.bean.PayModelVipItem
import com.tordalin.http.bean.PayProductType
import com.tordalin.manager.UserManager
import com.tordalin.pay.PayUtil
import com.tordalin.pay.QueryProductResult
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.ui.order.PayViewModel
import com.hjq.toast.Toaster
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class GiftCardFragment : BaseFragment<FragmentGiftCardBinding>(FragmentGiftCardBinding::inflate) {
    /**
     * True only when the type is "1"; it picks the button background and decides whether banner
     * items show their title and middle text.
     */
    private var isVip = false
    override fun initView(view: View) {
        super.initView(view)
        // A missing argument falls back to "1", so the screen is treated as the VIP variant.
        mType = requireArguments().getString("gift_card_key", "1")
        isVip = mType == "1"
        if(isVip) {
            binding.mOpenBtn.setBackgroundResource(R.drawable.card_gift_btn_bg)
        } else {
            binding.mOpenBtn.setBackgroundResource(R.drawable.card_gift_btn_bg_wu)
        }

        binding.mTitleView.setTitle(R.string.vip_gift_card)
        binding.mTitleView.leftBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.mTitleView.rightTv.setText(R.string.my_card)
        binding.mTitleView.rightTv.setOnClickListener {
            // Agent users are sent to a separate my-card screen.
            if(UserManager.getUser().isAgent){
                findNavController().navigate(R.id.myGiftCardAgentFragment)
            }else {
                findNavController().navigate(R.id.myGiftCardFragment)
            }
        }
        observe(mViewModel.giftCardData, ::giftCardResult)
        observe(mViewModel.loadState, ::changeLoadState)
        binding.mBanner.setAdapter(mAdapter)
        binding.mBanner.addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                itemSelect(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.mBanner.setBannerGalleryEffect(27, 19, 0.8f);

        // The request is sent after the observers are registered, so its result reaches
        // giftCardResult and the loading dialog.
        mViewModel.getVipCardList(mType)
        binding.mOpenBtn.setOnClickListener {
            // With no cards loaded, a tap does nothing.
            if(mAdapter.realCount <= 0) return@setOnClickListener
            val data = mAdapter.getData(binding.mBanner.currentItem)
            val payModel = PayModel()
            payModel.productId = data.id
            payModel.productType = data.product_Type
            // Only product types "8" and "12" start a payment, filling goodsVip or goodsSuperVip
            // with the card's pay id; any other type makes the tap do nothing.
            when(data.product_Type) {
                "8" -> {
                    payModel.goodsVip = PayModelVipItem(data.payMoneyId)
                    startPay(payModel, mBuySuperVipPayListener)
                }
                "12" -> {
                    payModel.goodsSuperVip = PayModelItem(data.payMoneyId)
                    startPay(payModel, mBuySuperVipPayListener)
                }
            }

        }
        binding.mPriceTag.hide()
        NowPlayUtil.mPriceLiveData.observe(this) {
            // Prices are merged only once cards are loaded; an update that arrives earlier is not
            // kept.
            if(mAdapter.realCount > 0) {
                mPriceMap.putAll(it)
                itemSelect(mCurrentIndex)
            }
        }
    }
    private fun changeLoadState(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
        }
    }
    private fun giftCardResult(giftCardDataList: List<GiftCardData>) {
        // An empty list leaves the screen as it was.
        if(giftCardDataList.size > 0) {
            mList = giftCardDataList
            binding.mOpenBtn.setClickable(true)
            // updateData appends, so a second non-empty result adds its cards after the existing
            // ones.
            mAdapter.updateData(giftCardDataList)
            itemSelect(0)

            // Keys are pay ids with empty values, so cards sharing a pay id are queried once.
            val payIdMap = HashMap<String, String>()
            giftCardDataList.forEach {
                payIdMap[it.payMoneyId] = ""
            }
            EventBus.getDefault().post(QueryPriceEvent(payIdMap))
        }
    }
    private fun itemSelect(index: Int) {
        mCurrentIndex = index
        // Called with 0 after loading, with the page from onPageSelected, and with mCurrentIndex
        // after a price update.
        val data = mAdapter.getData(index)
        binding.mContentTv.setText(data.bottomTitle)
        binding.mTitleTv.text = data.priceTitle
        // Until a price for this pay id arrives, both the price text and the button show "--".
        val price: String = if (mPriceMap.contains(data.payMoneyId)) {
            mPriceMap[data.payMoneyId]!!.normalPrice
        }else {
            "--"
        }
        binding.mPriceTv.text  = price
        binding.mOpenBtn.text = String.format(getString(R.string.vip_gift_buy_format), price)
        // For a super course card, the "/ months" tag and mRemindTv3 are hidden.
        val isSuperCourser = PayProductType.isSuperCourse(data.product_Type)
        binding.mPriceTagTv.showOrHide(!isSuperCourser)
        binding.mRemindTv3.showOrHide(!isSuperCourser)
        binding.mPriceTagTv.text = "/ ${data.timeLengthMonth}"
        // The counter shows only with two or more cards; for example, index 0 of 3 reads "1/3".
        binding.mIndexTv.showOrHide(mAdapter.itemCount > 1)
        binding.mIndexTv.text = "${index + 1}/${mAdapter.itemCount}"
    }

    inner class ImageAdapter(mDatas: MutableList<GiftCardData>) : BannerAdapter<GiftCardData, ImageHolder>(mDatas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            // activity!! throws if the fragment is not attached when a holder is created.
            val view = LayoutInflater.from(activity!!).inflate(R.layout.item_banner_gift, parent, false)
            return ImageHolder(view)
        }

        override fun onBindView(
            holder: ImageHolder,
            data: GiftCardData,
            position: Int,
            size: Int
        ) {
            holder.mImageView.load(data.imageSrcSmall)
            holder.mTitleTv.showOrHide(isVip)
            holder.mContentTv.showOrHide(isVip)
            holder.mTitleTv.text = data.giftTitle
            holder.mContentTv.text = data.middleTitle
        }

        fun updateData(data: List<GiftCardData>?) {
            // A null list throws here; the cards are added to those already held.
            mDatas.addAll(data!!)
            notifyDataSetChanged()
        }
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImageView: ImageView
        var mTitleTv: TextView
        var mContentTv: TextView
        init {
            mImageView = view.findViewById(R.id.mImageView)
            mTitleTv = view.findViewById(R.id.mTitleTv)
            mContentTv = view.findViewById(R.id.mContentTv)
        }
    }

    /**
     * Starts empty and is filled only through updateData in giftCardResult.
     */
    private val mAdapter = ImageAdapter(mutableListOf())
    private val mViewModel: PayViewModel by viewModels()

    /**
     * Remembers the shown page so that a late price update can redraw it.
     */
    private var mCurrentIndex = 0

    private var mType = "1"
    /**
     * Maps a pay id to its queried product result; itemSelect reads normalPrice from it.
     */
    private val mPriceMap = hashMapOf<String, QueryProductResult>()
    /**
     * Holds the same cards as the adapter and is searched by id when a payment succeeds.
     */
    private var mList: List<GiftCardData> = mutableListOf()

    /**
     * Both product types use this listener, which drives the loading pop-up for the purchase.
     */
    private val mBuySuperVipPayListener = object : PayUtil.PayListener {

        override fun onPayStart() {
            showLoadPop()
        }

        override fun onPayFail(result: PayResultFailData) {
            hideLoadPop()
            // An error is shown, centred, only when the failure carries a message.
            result.errorMsg?.let {
                Toaster.setGravity(Gravity.CENTER, 0, 0)
                Toaster.show(it)
            }
        }

        override fun onPaySuccess(result: PayResultSuccessData) {
            hideLoadPop()
            // 成功
            refreshUser()
            toast(R.string.buy_success)
            // The first card whose id matches the paid product id is opened; if none matches, the
            // screen stays where it is.
            for (it in mList) {
                if (result.productId == it.id) {
                    // 跳转到购买成功页面
                    findNavController().navigate(R.id.giftCardSetFragment, Bundle().apply {
                        putSerializable("data", it)
                        putString("orderId", result.orderId)
                        // The share link is built from the order id alone.
                        putString("url", Constant.urlShareGiftVip(result.orderId))
                        // The type is passed on so the next screen gets the same gift card key.
                        putString("gift_card_key", mType)
                    })
                    break
                }
            }
        }
    }

}
