/*
 * Serializable VIP product to buy; the constructor's num argument is stored as vipType.
 */
package com.tordalin.http.bean

import java.io.Serializable

/**
 * 要购买的 VIP 商品
 * @param num vip 类型（提交订单时的 vipType）："1" 会员卡，"4" 课程关联的会员
 */
class PayModelVipItem(
    val goodsId: String,
    val priceStr: String? = null,
    val price: Float = 0f,
    num: String? = null
) : Serializable {
    val vipType: String? = num
}
