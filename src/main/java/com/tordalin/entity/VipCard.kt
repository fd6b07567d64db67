package com.tordalin.entity

import com.tordalin.utils.FlavorUtils
import java.util.ArrayList

/**
 * @param BottomTitle 底部标题
 * @param MiddleTitle 中间标题
 * @param Price 当前价格
 * @param TopTitle 顶部标题
 * @param PowerTitle 权限标题
 */

data class VipCard(
    var BottomTitle: String = "",
    var Id: String = "",
    var MiddleTitle: String = "",
    var Price: Float = 0F,
    var Score: Float = 0F,
    var TopTitle: String = "",
    var PowerTitle: String = "",
    var GooglePayMoneyId: String = "",
    var HuaweiPayMoneyId: String = "",
    var RecommendMsg: String = "",
    var Product_Type: String = "",
    var wordlist: ArrayList<VipCardWord> = arrayListOf()
) {
    // 按渠道选择支付商品 id
    val payMoneyId: String
        get() {
            // Only Huawei builds read HuaweiPayMoneyId; every other flavor gets GooglePayMoneyId,
            // so an id left at its empty default yields an empty string.
            return if (FlavorUtils.isHuawei()) {
                HuaweiPayMoneyId
            } else {
                GooglePayMoneyId
            }
        }
}
