/*
 * Mutable holder filled before the dialog is shown; a null price appears there as "--".
 */
package com.tordalin.ui.conch

import com.tordalin.entity.ProductInfo
import com.tordalin.pay.QueryProductResult

/** Input of [ConchPayDialog]: the offer, the course and its store price (null until queried). */
class PayDialogData(val type: ConchPayTypeEnum) {
    var price: QueryProductResult? = null
    var mProduct: ProductInfo? = null
}
