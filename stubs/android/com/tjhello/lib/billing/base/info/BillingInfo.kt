// Stands in for EasyBilling's info classes (BillingEasyResult, ProductInfo, PurchaseInfo, PurchaseParam) over Google Play billing.
package com.tjhello.lib.billing.base.info

import java.util.UUID

/** [responseCode] is Google Play billing's code for the state. */
class BillingEasyResult(val state: State, val responseMsg: String = state.name) {
    val isSuccess get() = state == State.SUCCESS
    val responseCode get() = state.code

    enum class State(val code: Int) { SUCCESS(0), CANCEL(1), ERROR_OTHER(6), ERROR_OWNED(7), ERROR_NOT_OWNED(8) }
}

class ProductConfig(val code: String?, val type: String?)

class ProductInfo(val code: String, val type: String, val googleSkuDetails: SkuDetails?) {
    val price get() = googleSkuDetails?.price ?: ""

    class SkuDetails(
        val sku: String, val title: String, val price: String, val priceAmountMicros: Long,
        val introductoryPrice: String, val introductoryPriceAmountMicros: Long,
    )
}

/** A purchase of one product; purchaseState 1 is purchased, 2 pending. */
class PurchaseInfo(
    code: String, type: String?, profileId: String?, purchaseState: Int,
    var isAcknowledged: Boolean, private val productInfo: ProductInfo?,
) {
    val purchaseToken: String = UUID.randomUUID().toString()
    val productList = listOf(ProductConfig(code, type))
    val googleBillingPurchase: GooglePurchase? =
        GooglePurchase("GPA." + UUID.randomUUID(), purchaseState, listOf(code), purchaseToken, profileId)
    val isValid get() = googleBillingPurchase?.purchaseState == 1

    fun getProductInfo(code: String?) = productInfo?.takeIf { it.code == code }

    class GooglePurchase(
        val orderId: String?, val purchaseState: Int, val skus: List<String?>, val purchaseToken: String?,
        val obfuscatedProfileId: String?,
    )
}

class PurchaseParam private constructor(val code: String, val accountId: String?, val profileId: String?) {
    class GoogleBuilder(private val code: String) {
        private var accountId: String? = null
        private var profileId: String? = null
        fun setObfuscatedAccountId(id: String?) = also { accountId = id }
        fun setObfuscatedProfileId(id: String?) = also { profileId = id }
        fun build() = PurchaseParam(code, accountId, profileId)
    }
}
