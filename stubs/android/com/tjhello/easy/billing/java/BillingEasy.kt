// Stands in for EasyBilling's BillingEasy (Google Play billing): no store here, so a purchase ends cancelled unless a test sets a result.
package com.tjhello.easy.billing.java

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tjhello.lib.billing.base.info.BillingEasyResult
import com.tjhello.lib.billing.base.info.BillingEasyResult.State
import com.tjhello.lib.billing.base.info.ProductInfo
import com.tjhello.lib.billing.base.info.PurchaseInfo
import com.tjhello.lib.billing.base.info.PurchaseParam
import com.tjhello.lib.billing.base.listener.BillingEasyListener
import com.tjhello.lib.billing.base.listener.EasyCallBack
import java.util.concurrent.CopyOnWriteArrayList

object BillingEasy {
    private const val CONSUMABLE = "inapp-consumable"
    private val main = Handler(Looper.getMainLooper())
    private val configs = LinkedHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<BillingEasyListener>()
    private val owned = mutableListOf<PurchaseInfo>()
    private var nextPurchase: Pair<State, Int>? = null
    private var debug = false
    private var autoConsume = true
    private var autoAcknowledge = true

    /**
     * Reports a successful connection on the next main-thread turn without contacting any store;
     * BillingEasy connects to Google Play, and that connection can fail and be reported as failed.
     */
    @JvmStatic fun init(activity: Activity) {
        log("connect for $activity")
        main.post { listeners.forEach { it.onConnection(BillingEasyResult(State.SUCCESS)) } }
    }

    @JvmStatic fun setDebug(enable: Boolean) { debug = enable }
    @JvmStatic fun setAutoConsume(enable: Boolean) { autoConsume = enable }
    @JvmStatic fun setAutoAcknowledge(enable: Boolean) { autoAcknowledge = enable }
    @JvmStatic fun addListener(listener: BillingEasyListener) { listeners += listener }
    @JvmStatic fun removeListener(listener: BillingEasyListener) { listeners -= listener }
    @JvmStatic fun addProductConfig(type: String, code: String) { configs[code] = type }
    @JvmStatic fun cleanProductConfig() = configs.clear()

    /** Answers the registered products the store sells, with their prices. */
    @JvmStatic fun queryProduct(callBack: EasyCallBack<List<ProductInfo>>) {
        // Prices come from PRICE_LIST, and a registered code missing from it is left out of the
        // answer; BillingEasy asks Google Play for the product details.
        val products = configs.mapNotNull { (code, type) -> productInfo(code, type) }
        main.post { callBack.callback(BillingEasyResult(State.SUCCESS), products) }
    }

    /** Reports the purchases not yet consumed, per product type. */
    @JvmStatic fun queryOrderAsync() = main.post {
        (configs.values + owned.map { it.productList[0].type!! }).distinct().forEach { type ->
            val orders = owned.filter { it.productList[0].type == type }
            listeners.forEach { it.onQueryOrder(BillingEasyResult(State.SUCCESS), type, orders) }
        }
    }

    /**
     * No purchase screen opens: the result is the one set by setNextPurchaseResult, used once, or
     * else a cancel, while BillingEasy starts the Google Play purchase flow.
     */
    @JvmStatic fun purchase(activity: Activity, param: PurchaseParam) {
        log("purchase ${param.code} from $activity")
        val (state, purchaseState) = nextPurchase ?: (State.CANCEL to 0)
        nextPurchase = null
        val purchases = if (state != State.SUCCESS) emptyList() else listOf(buy(param.code, param.profileId, purchaseState))
        main.post { listeners.forEach { it.onPurchases(BillingEasyResult(state), purchases) } }
    }

    /** Consumes an owned, purchased (not pending) item; any other token fails as not owned. */
    @JvmStatic fun consume(purchaseToken: String, callBack: EasyCallBack<String>) {
        val purchase = owned.find { it.purchaseToken == purchaseToken && it.isValid }
        if (purchase != null) owned -= purchase
        val result = BillingEasyResult(if (purchase != null) State.SUCCESS else State.ERROR_NOT_OWNED)
        main.post { callBack.callback(result, purchaseToken) }
    }

    /** Google Play billing answers through the listener, never through activity results. */
    @JvmStatic fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        log("activity result $requestCode/$resultCode ignored")

    /** Test hook: the next purchase ends in [state]; a SUCCESS delivers one purchase in [purchaseState] (1 purchased, 2 pending). */
    @JvmStatic @JvmOverloads fun setNextPurchaseResult(state: State, purchaseState: Int = 1) {
        nextPurchase = state to purchaseState
    }

    /** Test hook: an earlier purchase the app has not consumed yet, found by the next order query. */
    @JvmStatic @JvmOverloads fun addUnconsumedOrder(type: String, code: String, orderId: String, acknowledged: Boolean = false) =
        PurchaseInfo(code, type, orderId, 1, acknowledged, productInfo(code, type)).also { owned += it }

    /** Test hook: a fresh store, with no set result, owned purchase, product or listener. */
    @JvmStatic fun reset() {
        nextPurchase = null
        owned.clear()
        configs.clear()
        listeners.clear()
    }

    private fun buy(code: String, profileId: String?, purchaseState: Int): PurchaseInfo {
        val type = configs[code]
        val purchase = PurchaseInfo(code, type, profileId, purchaseState, autoAcknowledge, type?.let { productInfo(code, it) })
        if (!(autoConsume && type == CONSUMABLE && purchase.isValid)) owned += purchase
        return purchase
    }

    private fun productInfo(code: String, type: String) = PRICE_LIST[code]?.let {
        ProductInfo(code, type, ProductInfo.SkuDetails(code, it.title, priceText(it.micros), it.micros, priceText(it.introMicros), it.introMicros))
    }

    private fun log(message: String) {
        if (debug) Log.d("BillingEasy", message)
    }
}
