/*
 * The Boolean constructor reports only the outcome, leaving productId null.
 */
package com.tordalin.event

/**
 * 订单支付完成
 */
class ConfirmOrderEvent(val productId: String? = null, val success: Boolean = true) {
    constructor(isOK: Boolean) : this(null, isOK)
}
