package com.tordalin.http.bean

import java.io.Serializable

/**
 * 超级会员+课程：超级礼卡、超级会员、课程三个商品
 */
data class PayModelSuperTotalItem(
    val goodsId: String,
    val priceStr: String?,
    val price: Float,
    val superVipGoodsId: String,
    val superVipPriceStr: String?,
    val superVipPrice: Float,
    val courseGoodsId: String,
    val coursePriceStr: String?,
    val coursePrice: Float
) : Serializable
