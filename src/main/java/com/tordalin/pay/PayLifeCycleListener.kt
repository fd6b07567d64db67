/*
 * Runs Google Play in-app billing for one activity, from the purchase request to the server
 * confirmation. A PayStartEvent on the broadcast channel makes payGoogle submit an order, and
 * postConfirm confirms it with the server. googlePay then opens the billing flow, and MyListener
 * sends the purchase back through postConfirmGoogle, which consumes it or reports success. Every
 * outcome goes out as a PayResultEvent tagged with the page name of the last start event. The
 * current payment lives in mModel and mPayStartEvent, which each new start event overwrites.
 * QueryPriceEvent over EventBus fills mPriceMap for NowPlayUtil.mPriceLiveData, and onDestroy
 * undoes the registrations made in init.
 */
package com.tordalin.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.drake.channel.sendEvent
import com.tordalin.R
import com.tordalin.constant.Constant
import com.tordalin.entity.OrderInfoData
import com.tordalin.entity.PayQueryOrderEvent
import com.tordalin.entity.PayResultEvent
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultStatus
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.entity.PayStartEvent
import com.tordalin.event.QueryPriceEvent
import com.tordalin.extensions.errorCode
import com.tordalin.extensions.errorMsg
import com.tordalin.http.bean.ConfirmModel
import com.tordalin.http.bean.PayModel
import com.tordalin.http.bean.PaySubmitModel
import com.tordalin.manager.UserManager
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.utils.FlavorUtils
import com.tordalin.utils.toJson
import com.tjhello.easy.billing.java.BillingEasy
import com.tjhello.lib.billing.base.info.BillingEasyResult
import com.tjhello.lib.billing.base.info.ProductInfo
import com.tjhello.lib.billing.base.info.PurchaseInfo
import com.tjhello.lib.billing.base.info.PurchaseParam
import com.tjhello.lib.billing.base.listener.BillingEasyListener
import com.tjhello.lib.billing.base.listener.EasyCallBack
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

/**
 * Construction already registers with EventBus, the billing library and the channel, so each
 * instance must reach onDestroy through the activity lifecycle. If it doesn't, its subscriptions
 * and billing listener stay alive.
 */
@OptIn(ExperimentalStdlibApi::class)
@SuppressLint("CheckResult")
class PayLifeCycleListener(private val mActivity: AppCompatActivity) : LifecycleObserver {

    private val mTag = PayLifeCycleListener::class.java.simpleName
    /**
     * This exact instance is kept so that onDestroy can remove the same listener it added.
     */
    private lateinit var mListener: BillingEasyListener
    /**
     * Holds the order being paid. It is null until the first payGoogle, and its orderid is "0"
     * until the server returns a real order number.
     */
    private var mModel: PaySubmitModel? = null
    /**
     * Both jobs run in ChannelScope rather than the activity scope, so only onDestroy stops them.
     */
    private lateinit var mJobPayStart: Job
    private lateinit var mJobPayQueryOrder: Job
    /**
     * Its pageName labels every result event, and an empty string is sent if no start event has
     * arrived yet.
     */
    private var mPayStartEvent: PayStartEvent? = null
    private val payFail = mActivity.getString(R.string.pay_fail)
    private val payCancel = mActivity.getString(R.string.pay_cancel)
    /**
     * Keyed by product code and never cleared. Results of later queries add to or replace entries,
     * and the same map instance is posted each time.
     */
    private val mPriceMap = HashMap<String, QueryProductResult>()

    companion object {
        // These values fill QueryProductResult.type and match the "subs" and other product types
        // from the billing query.
        const val PRICE_TYPE_CONSUME = 0 //消耗型
        const val PRICE_TYPE_SUB = 2 //订阅
    }

    /**
     * Used whenever the failure has no server or billing response code of its own.
     */
    private val unknown_error_code = "-1"

    init {
        init()
    }

    /**
     * The EventBus registration here is undone by the unregister in onDestroy. Old product configs
     * are cleared before init so that only products added by this instance are known.
     */
    private fun init() {
        EventBus.getDefault().register(this)

        Log.d(mTag, "init")
        mListener = MyListener()
        BillingEasy.cleanProductConfig()
        BillingEasy.init(mActivity)
        BillingEasy.setDebug(false)
        BillingEasy.addListener(mListener)
        // With automatic consume and acknowledge off, a purchase is only consumed after the server
        // accepts it in postConfirmGoogle, so an unconfirmed consumable stays owned and
        // onQueryOrder can finish it later.
        BillingEasy.setAutoConsume(false)
        BillingEasy.setAutoAcknowledge(false)

        // Each job opens its own subscription, so both see every broadcast event, and each one
        // filters for its own type.
        mJobPayStart = ChannelScope().launch {
            for (e in broadcastChannel.openSubscription()) {
                val data = e.event
                if (data is PayStartEvent) {
                    mPayStartEvent = data
                    payGoogle(data.payModel)
                }
            }
        }

        mJobPayQueryOrder = ChannelScope().launch {
            for (e in broadcastChannel.openSubscription()) {
                val data = e.event
                if (data is PayQueryOrderEvent) {
                    // The Huawei flavor skips the order query on request.
                    if (!FlavorUtils.isHuawei()) {
                        BillingEasy.queryOrderAsync()
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: QueryPriceEvent) {
        val map = event.map
        try {
            map.keys.forEach {
                if (it == Constant.GOOGLE_PAY_ID_VIP_CONTRACT) { //订阅
                    BillingEasy.addProductConfig("subs", it)
                } else { //消耗
                    BillingEasy.addProductConfig("inapp-consumable", it)
                }
            }
            BillingEasy.queryProduct(object : EasyCallBack<List<ProductInfo>> {
                override fun callback(
                    result: BillingEasyResult,
                    productInfoList: List<ProductInfo>
                ) {
                    if (result.isSuccess) {
                        productInfoList.forEach {
                            Log.e("==========queryProduct", it.toJson())
                            val itemData = QueryProductResult()
                            // Missing Google details give empty strings and zero micros rather
                            // than skipping the product.
                            itemData.productId = it.googleSkuDetails?.sku ?: ""
                            itemData.productName = it.googleSkuDetails?.title ?: ""
                            itemData.type = if (it.type == "subs") {
                                PRICE_TYPE_SUB
                            } else {
                                PRICE_TYPE_CONSUME
                            }

                            //价格中第一个数字之前的部分作为货币符号
                            val price: String = it.googleSkuDetails?.price ?: ""
                            // Takes the text before the first digit. For example, "US$4.99" has
                            // its first digit at index 3, giving "US$", while "4,99 €" starts with
                            // a digit, giving "". A price with no digits also gives "".
                            itemData.currency = if (price.isNotEmpty()) {
                                val p = Pattern.compile("[0-9]");
                                val m: Matcher = p.matcher(price);
                                if (m.find()) {
                                    price.substring(0, m.start())
                                } else {
                                    ""
                                }
                            } else {
                                ""
                            }

                            itemData.normalPrice = it.googleSkuDetails?.price ?: ""
                            itemData.normalMicrosPrice =
                                it.googleSkuDetails?.priceAmountMicros ?: 0L
                            itemData.subSpecialPrice =
                                it.googleSkuDetails?.introductoryPrice ?: ""
                            itemData.subSpecialMicrosPrice =
                                it.googleSkuDetails?.introductoryPriceAmountMicros ?: 0L

                            // The map is posted once per product, so observers can see a partly
                            // filled map before the loop ends.
                            mPriceMap[it.code] = itemData
                            NowPlayUtil.mPriceLiveData.postValue(mPriceMap)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            // On an exception, observers still get the map as it stands, which may be empty or
            // hold earlier results.
            NowPlayUtil.mPriceLiveData.postValue(mPriceMap)
        }
    }

    //处理onPurchases回调的购买结果，提交服务端确认后进行消耗
    fun onPurchasesResult(
        result: BillingEasyResult,
        purchaseInfoList: List<PurchaseInfo>
    ) {
        // On SUCCESS every purchase is handled, and each product in a valid purchase goes to the
        // server separately. CANCEL and every other state send a single error event with the
        // cancel or fail text.
        when (result.state) {
            BillingEasyResult.State.SUCCESS -> {
                Log.e("======onPurchasesResult", purchaseInfoList.toJson())
                for (purchaseInfo in purchaseInfoList) {
                    if (purchaseInfo.isValid) {
                        val productList = purchaseInfo.productList //商品列表

                        val iterator = productList.iterator()
                        while (iterator.hasNext()) {
                            val productConfig = iterator.next()
                            val productInfo = purchaseInfo.getProductInfo(productConfig.code)
                            val price = productInfo?.price ?: ""
                            // This profile id is the server order number that googlePay wrote into
                            // the purchase, so it ties the Google purchase back to the server
                            // order.
                            val oderId =
                                purchaseInfo.googleBillingPurchase?.obfuscatedProfileId ?: ""
                            val googleOrderId = purchaseInfo.googleBillingPurchase?.orderId ?: ""
                            val token = purchaseInfo.purchaseToken
                            val productId = productConfig.code
                            // A null type is reported as a failure. A type string other than the
                            // three handled below falls through without any event.
                            if (productConfig.type == null) {
                                onPayError(payFail, unknown_error_code)
                            } else {
                                when (productConfig.type) {
                                    "inapp-consumable" -> postConfirmGoogle(
                                        productId!!,
                                        token!!,
                                        oderId,
                                        price,
                                        googleOrderId,
                                        true
                                    )

                                    "subs",
                                    "inapp-non-consumable" -> {
                                        // Subscriptions and non-consumables that are already
                                        // acknowledged send nothing, neither success nor error.
                                        if (!purchaseInfo.isAcknowledged) { //未确认的才提交确认
                                            postConfirmGoogle(
                                                productId!!,
                                                token!!,
                                                oderId,
                                                price,
                                                googleOrderId,
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        onPayError(payFail, unknown_error_code)
                    }
                }
            }

            BillingEasyResult.State.CANCEL -> {
                onPayError(payCancel, unknown_error_code)
            }

            else -> {
                onPayError(payFail, unknown_error_code)
            }
        }
    }

    /**
     * Reports a Google purchase to the server. On success it either consumes the purchase
     * (isConsume) or reports success directly. A failure with code 101 still calls consume,
     * whatever isConsume is, while every other failure becomes an error event with the server's
     * message and code.
     */
    private fun postConfirmGoogle(
        productId: String,
        token: String,
        orderId: String,
        price: String,
        googleOrderId: String,
        isConsume: Boolean
    ) {
        mActivity.lifecycleScope.launch {
            RxHttp.postJson("GooglePay/PostAcknowledgeAppChargeReturnResult")
                .add("productid", productId)
                .add("token", token)
                .add("orderid", orderId)
                .add("globapayamount", price)
                .add("googleOrderId", googleOrderId)
                .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))
                .awaitResult()
                .onSuccess {
                    if (isConsume) {
                        consume(orderId, token)
                    } else {
                        onPaySuccess(orderId, productId)
                    }
                }.onFailure {
                    if (it.errorCode == 101) { //服务端返回101时仍然执行消耗
                        consume(orderId, token)
                    } else {
                        onPayError(it.errorMsg, it.errorCode.toString())
                    }
                }
        }
    }

    /**
     * The success event carries mModel's productid, not the purchased sku. For an order recovered
     * in onQueryOrder with no payGoogle earlier in this session, that productid is "".
     */
    fun consume(orderId: String, token: String) {
        BillingEasy.consume(token, object : EasyCallBack<String> {
            override fun callback(result: BillingEasyResult, purchaseToken: String) {
                Log.e("==========onConsume:", "${result.toJson()}")
                if (result.isSuccess) {
                    //成功消耗商品
                    val productid = mModel?.productid ?: ""
                    this@PayLifeCycleListener.onPaySuccess(orderId, productid)
                } else {
                    //消耗失败
                    this@PayLifeCycleListener.onPayError(
                        result.responseMsg,
                        result.responseCode.toString()
                    )
                }
            }
        })
    }

    /**
     * Builds a fresh submit model, which replaces any earlier one. The chain of lets stops at the
     * first non-null goods item, checked in the order course, VIP, super VIP, super VIP total,
     * because each let returns Unit, which is not null. If all four are null, productIdGoogle
     * keeps the model's default value.
     */
    private fun payGoogle(model: PayModel) {
        mModel = PaySubmitModel()
        mModel!!.productid = model.productId
        mModel!!.product_type = model.productType
        mModel!!.channel_code = "8"
        model.goodsVip?.let {
            mModel!!.vipType = it.vipType
        }
        mModel!!.orderid = "0" //下单后替换为服务端返回的单号
        model.goodsCourse?.let {
            mModel!!.productIdGoogle = it.goodsId
        } ?: model.goodsVip?.let {
            mModel!!.productIdGoogle = it.goodsId
        } ?: model.goodsSuperVip?.let {
            mModel!!.productIdGoogle = it.goodsId
        } ?: model.goodsSuperVipTotal?.let {
            mModel!!.productIdGoogle = it.goodsId
        }
        // START is sent before any server call, so a later failure always follows a START for the
        // same page.
        this@PayLifeCycleListener.onPayStart() //开始支付
        val googleProductId = mModel!!.productIdGoogle
        // The product must be registered with the billing library under the right type before
        // googlePay asks to buy it.
        if (mModel!!.productIdGoogle == Constant.GOOGLE_PAY_ID_VIP_CONTRACT) {
            BillingEasy.addProductConfig(
                "subs",
                googleProductId
            )
        } else {
            BillingEasy.addProductConfig(
                "inapp-consumable",
                googleProductId
            )
        }
        mActivity.lifecycleScope.launch {
            RxHttp.postJson("Order/PostSubmitOrder").addAll(mModel.toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<OrderInfoData>(typeOf<OrderInfoData>().javaType))
                .awaitResult()
                .onSuccess {
                    // The server order number must be stored before googlePay runs, because
                    // googlePay writes it into the purchase.
                    mModel!!.orderid = it.order.orderId
                    val confirmModel =
                        ConfirmModel(
                            "1",
                            mModel!!.channel_code,
                            it.order.orderId
                        )//进行支付确认
                    this@PayLifeCycleListener.postConfirm(confirmModel)
                }.onFailure {
                    this@PayLifeCycleListener.onPayError(it.errorMsg, it.errorCode.toString())
                }
        }
    }

    /**
     * Confirms the submitted order with the server, and only then opens the Google purchase flow.
     * A failure ends the attempt with an error event and no billing dialog.
     */
    private fun postConfirm(model: ConfirmModel) {
        mActivity.lifecycleScope.launch {
            RxHttp.postJson("Payment/PostPayOrder").addAll(model.toJson())
                .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))
                .awaitResult()
                .onSuccess {
                    googlePay()
                }.onFailure {
                    this@PayLifeCycleListener.onPayError(it.errorMsg, it.errorCode.toString())
                }
        }
    }

    private fun onPayStart() {
        sendEvent(
            PayResultEvent(
                mPayStartEvent?.pageName ?: "",
                status = PayResultStatus.START
            )
        )
    }

    fun onPaySuccess(orderid: String, productId: String) {
        sendEvent(
            PayResultEvent(
                mPayStartEvent?.pageName ?: "",
                PayResultSuccessData(orderid, productId),
                status = PayResultStatus.SUCCESS
            )
        )
    }

    /**
     * The failure carries mModel's orderid: "0" if the order was never submitted, or "" when no
     * payment has started.
     */
    fun onPayError(message: String, code: String = unknown_error_code) {
        sendEvent(
            PayResultEvent(
                mPayStartEvent?.pageName ?: "",
                null,
                PayResultFailData(message, code, mModel?.orderid ?: ""),
                PayResultStatus.FAIL
            )
        )
    }

    /**
     * Requires mModel to be set by payGoogle. The login id becomes the account id, and the server
     * order number is stored as the profile id, which onPurchasesResult and onQueryOrder read
     * back. The result arrives in MyListener.onPurchases.
     */
    fun googlePay() {
        val param = PurchaseParam.GoogleBuilder(mModel!!.productIdGoogle)
            .setObfuscatedAccountId(UserManager.user.loginId)
            /* setObfuscatedProfileId 写入自己的订单号，购买结果中据此找回订单 */
            .setObfuscatedProfileId(mModel!!.orderid).build()

        BillingEasy.purchase(mActivity, param)
    }

    // == Activity Life ====================

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log.d(mTag, "onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log.d(mTag, "onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d(mTag, "onStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d(mTag, "onDestroy")
        // Teardown undoes each registration made in init: the product configs, both channel jobs,
        // the billing listener and the EventBus subscriber.
        BillingEasy.cleanProductConfig()

        mJobPayStart.cancel()
        mJobPayQueryOrder.cancel()
        BillingEasy.removeListener(mListener)

        EventBus.getDefault().unregister(this)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    // == Inner Class ====================

    inner class MyListener : BillingEasyListener {

        /**
         * After each successful connection, past orders are queried so that purchases left
         * unconfirmed, for example by an earlier crash, are sent to the server again.
         */
        override fun onConnection(result: BillingEasyResult) {
            super.onConnection(result)
            //连接成功后查询历史订单
            Log.e("==========onConnection:", "${result.toJson()}")
            if (result.isSuccess) {
                BillingEasy.queryOrderAsync()
            }
        }

        /**
         * Fresh purchases take the same confirm-and-consume path as payments started here.
         */
        override fun onPurchases(result: BillingEasyResult, purchaseInfoList: List<PurchaseInfo>) {
            Log.e("==========onPurchases:", "${result.toJson()}")
            this@PayLifeCycleListener.onPurchasesResult(result, purchaseInfoList)
        }

        override fun onQueryOrder(
            result: BillingEasyResult,
            type: String?, //订阅、消耗型或非消耗型
            purchaseInfoList: List<PurchaseInfo>
        ) {
            //查询历史订单回调，对已购买的订单进行补单
            Log.e("==========onQueryOrder1", result.toJson())
            Log.e("========onQueryOrder11", purchaseInfoList.toJson())
            // Unlike onPurchasesResult, this does not check result.state and sends no error
            // events. Purchases without Google data are skipped.
            purchaseInfoList.forEach {
                Log.e(
                    "==========onQueryOrder2",
                    it.googleBillingPurchase.toJson()
                )
                val googleBillingPurchase = it.googleBillingPurchase
                if (googleBillingPurchase != null) {
                    // Only state 1 (purchased) is handled, and every other purchase state is left
                    // alone.
                    when (googleBillingPurchase.purchaseState) {
                        //1：已购买
                        1 -> {
                            // 只取第一个商品ID
                            val builder = googleBillingPurchase.skus[0]
                            val productInfo =
                                it.getProductInfo(builder)

                            val price = productInfo?.price ?: ""
                            val oderId = it.googleBillingPurchase?.obfuscatedProfileId ?: ""
                            val token = googleBillingPurchase.purchaseToken
                            val productId = googleBillingPurchase.skus[0]
                            val googleOrderId =
                                googleBillingPurchase.orderId ?: ""
                            // The type comes from the query rather than from the product config.
                            // Consumables are confirmed and consumed, while subscriptions and
                            // non-consumables are confirmed only if not yet acknowledged.
                            when (type) {
                                "inapp-consumable" -> postConfirmGoogle(
                                    productId!!,
                                    token!!,
                                    oderId,
                                    price,
                                    googleOrderId,
                                    true
                                )

                                "subs",
                                "inapp-non-consumable" -> {
                                    if (!it.isAcknowledged) { //isAcknowledged 为 false 表示尚未确认
                                        postConfirmGoogle(
                                            productId!!,
                                            token!!,
                                            oderId,
                                            price,
                                            googleOrderId,
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
