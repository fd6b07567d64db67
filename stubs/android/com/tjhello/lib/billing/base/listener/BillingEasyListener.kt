// Stands in for EasyBilling's listener interfaces (BillingEasyListener, EasyCallBack).
package com.tjhello.lib.billing.base.listener

import com.tjhello.lib.billing.base.info.BillingEasyResult
import com.tjhello.lib.billing.base.info.PurchaseInfo

fun interface EasyCallBack<T> {
    fun callback(result: BillingEasyResult, data: T)
}

interface BillingEasyListener {
    fun onConnection(result: BillingEasyResult) {}
    fun onPurchases(result: BillingEasyResult, purchaseInfoList: List<PurchaseInfo>) {}
    fun onQueryOrder(result: BillingEasyResult, type: String?, purchaseInfoList: List<PurchaseInfo>) {}
}
