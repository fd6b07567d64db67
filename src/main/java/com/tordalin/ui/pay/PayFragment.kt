/*
 * Shows a purchase screen with one row for each goods option present in the PayModel passed in the
 * arguments. initView reads the arguments before binds builds the rows, so mPayModel must be set
 * first. binds posts a price query over EventBus and merges prices from NowPlayUtil.mPriceLiveData
 * into mPriceMap, then rebinds the rows to show them. Each row's button builds a narrowed PayModel
 * and passes it to startPay with one shared listener, which closes the screen on success.
 */
package com.tordalin.ui.pay

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentPayBinding
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.event.ConfirmOrderEvent
import com.tordalin.event.QueryPriceEvent
import com.tordalin.extensions.showOrHide
import com.tordalin.extensions.toast
import com.tordalin.http.bean.PayModel
import com.tordalin.pay.PayUtil
import com.tordalin.pay.QueryProductResult
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.widget.FooterEmptyView
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class PayFragment : BaseFragment<FragmentPayBinding>(FragmentPayBinding::inflate) {

    /**
     * Argument keys read in initView. The model key is required, because its value is cast with no
     * null fallback.
     */
    companion object {
        const val PAY_MODEL_KEY = "pay_model_key"
        const val PAY_AUDITION_KEY = "pay_audition_key"
    }

    private var mIsAudition: Boolean = false
    private lateinit var mPayModel: PayModel

    /**
     * Rows in display order, built once in binds and handed to the adapter.
     */
    private val dataList = mutableListOf<PayType>()
    /**
     * Prices keyed by goodsId. A row shows "--" until its goodsId appears here.
     */
    private val mPriceMap = hashMapOf<String, QueryProductResult>()


    override fun initView(view: View) {
        super.initView(view)
        mPayModel = arguments?.getSerializable(PAY_MODEL_KEY) as PayModel
        // A missing bundle or key falls back to the non-audition title.
        mIsAudition = arguments?.getBoolean(PAY_AUDITION_KEY, false) ?: false

        binds()
    }

    private fun binds() {
        binding.mTitleView.leftImg.setOnClickListener { findNavController().navigateUp() }

        if (mIsAudition) {
            binding.mTitleView.setTitle(R.string.listen_to_the_complete_title)
        }
        binding.mTitleView.leftImg.setImageResource(R.mipmap.icon_cancel_white)

        val adapter = PayAdapter(mPayModel)
        binding.mRecyclerView.adapter = adapter
        adapter.addFooterView(FooterEmptyView(context))

        // Goods ids whose prices are requested through QueryPriceEvent
        val goodsIdMap = hashMapOf<String, String>()
        // Rows follow these blocks in order: course, vip, super vip, then super vip total. Null
        // goods add no row. The map values stay empty, and a repeated goodsId gives one map key
        // but two rows.
        mPayModel.goodsCourse?.let {
            goodsIdMap[it.goodsId] = ""
            dataList.add(PayType(type = 2, goodsId = it.goodsId))
        }
        mPayModel.goodsVip?.let {
            goodsIdMap[it.goodsId] = ""
            dataList.add(PayType(type = 1, goodsId = it.goodsId))
        }
        mPayModel.goodsSuperVip?.let {
            goodsIdMap[it.goodsId] = ""
            dataList.add(PayType(type = 0, goodsId = it.goodsId))
        }
        mPayModel.goodsSuperVipTotal?.let {
            goodsIdMap[it.goodsId] = ""
            dataList.add(PayType(type = 3, goodsId = it.goodsId))
        }

        EventBus.getDefault().post(QueryPriceEvent(goodsIdMap))
        adapter.setList(dataList)

        refreshUser()

        // If no goods produced rows, incoming prices are ignored. Otherwise newer results
        // overwrite older ones per goodsId, and every row is rebound.
        NowPlayUtil.mPriceLiveData.observe(this) {
            if (adapter.data.isNotEmpty()) {
                mPriceMap.putAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each buy method copies productId, passes its code string unchanged and keeps only the
     * matching goods, so the payment carries a single option.
     */
    private fun buySuperVip() {
        val model = PayModel(mPayModel.productId, "10", goodsSuperVip = mPayModel.goodsSuperVip)
        startPay(model, mBuySuperVipPayListener)
    }

    private fun buySuperVipTotal() {
        val model = PayModel(mPayModel.productId, "11", goodsSuperVipTotal = mPayModel.goodsSuperVipTotal)
        startPay(model, mBuySuperVipPayListener)
    }


    private fun buyVip() {
        val model = PayModel(mPayModel.productId, "2", goodsVip = mPayModel.goodsVip)
        startPay(model, mBuySuperVipPayListener)
    }

    private fun buyMoney() {
        val model = PayModel(mPayModel.productId, "1", goodsCourse = mPayModel.goodsCourse)
        startPay(model, mBuySuperVipPayListener)
    }


    /**
     * Inner class, so binding reads the fragment's mPriceMap and its buy methods directly.
     */
    inner class PayAdapter(val product: PayModel) :
        BaseMultiItemQuickAdapter<PayType, BaseViewHolder>() {

        /**
         * Item types match PayType.type. Types 0 and 3 share a layout and differ only in which buy
         * method their button calls.
         */
        init {
            addItemType(0, R.layout.item_pay_super_vip)
            addItemType(3, R.layout.item_pay_super_vip)
            addItemType(1, R.layout.item_pay_vip)
            addItemType(2, R.layout.item_pay_money)
        }

        protected override fun convert(holder: BaseViewHolder, item: PayType) {
            val mTextTv = holder.getView<TextView>(R.id.mTextTv)
            val mButton = holder.getView<TextView>(R.id.mButton)
            val mLine = holder.getView<View>(R.id.mLine)

            // The lookup falls back to "--" when the price query has not yet returned this
            // goodsId.
            val originalPrice = if (mPriceMap.containsKey(item.goodsId)) {
                mPriceMap[item.goodsId]!!.normalPrice
            } else {
                "--"
            }
            // Course rows use their own format string. The other three types share the pay price
            // format.
            when (holder.itemViewType) {
                0 -> {
                    mTextTv.text = String.format(getString(R.string.pay_price_format), originalPrice)
                    mButton.setOnClickListener { buySuperVip() }
                }
                1 -> {
                    mTextTv.text = String.format(getString(R.string.pay_price_format), originalPrice)
                    mButton.setOnClickListener { buyVip() }
                }
                2 -> {
                    mTextTv.text = String.format(getString(R.string.listen_to_the_complete_format), originalPrice)
                    mButton.setOnClickListener { buyMoney() }
                }
                3 -> {
                    mTextTv.text = String.format(getString(R.string.pay_price_format), originalPrice)
                    mButton.setOnClickListener { buySuperVipTotal() }
                }
            }

            // The divider is hidden on the last data row. With three rows, positions 0 and 1 show
            // it and position 2 hides it. The footer comes after the data, so it does not shift
            // these positions.
            mLine.showOrHide(holder.layoutPosition != data.size - 1)
        }
    }


    /**
     * Shared by all four buy methods. The loading pop shown at start is hidden on both failure and
     * success.
     */
    private val mBuySuperVipPayListener: PayUtil.PayListener = object : PayUtil.PayListener {
        override fun onPayStart() {
            showLoadPop()
        }

        override fun onPayFail(result: PayResultFailData) {
            hideLoadPop()
            // A null errorMsg only hides the loading pop and shows no message.
            result.errorMsg?.let {
                Toaster.setGravity(android.view.Gravity.CENTER, 0, 0)
                Toaster.show(it)
            }
        }

        override fun onPaySuccess(result: PayResultSuccessData) {
            hideLoadPop()
            // The productId comes from the pay result and is posted before leaving the screen.
            EventBus.getDefault().post(ConfirmOrderEvent(result.productId))
            toast(R.string.pay_success)
            findNavController().navigateUp()
        }

    }


}
