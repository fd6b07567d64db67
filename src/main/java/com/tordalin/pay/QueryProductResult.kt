package com.tordalin.pay

/**
 * Holds one store product's query result: its id, name, type, currency, and its normal and special
 * subscription prices, each as text and as a Long.
 */
data class QueryProductResult(
    var productId: String = "",
    var productName: String = "",
    var type: Int = 0,
    var currency: String = "",
    var normalPrice: String = "",
    var normalMicrosPrice: Long = 0L,
    var subSpecialPrice: String = "",
    var subSpecialMicrosPrice: Long = 0L
)
