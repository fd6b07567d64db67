/*
 * Holds one VIP card's titles, price, score, product ids and word list as filled by Gson;
 * payMoneyId chooses which store product id applies to the current build.
 */
package com.tordalin.entity

import com.google.gson.annotations.SerializedName
import com.tordalin.utils.FlavorUtils
import java.util.ArrayList

/**
 * @param BottomTitle 底部标题
 * @param middleTitle 中间标题
 * @param Price 当前价格
 * @param TopTitle 顶部标题
 * @param powerTitle 权限标题
 */

data class VipCard(
    var BottomTitle: String = "",
    @SerializedName("Id") var id: String = "",
    @SerializedName("MiddleTitle") var middleTitle: String = "",
    var Price: Float = 0F,
    var Score: Float = 0F,
    var TopTitle: String = "",
    @SerializedName("PowerTitle") var powerTitle: String = "",
    var GooglePayMoneyId: String = "",
    var HuaweiPayMoneyId: String = "",
    @SerializedName("RecommendMsg") var recommendMsg: String = "",
    @SerializedName("Product_Type") var product_Type: String = "",
    var wordlist: ArrayList<VipCardWord> = arrayListOf()
) {
    // 按渠道选择支付商品 id
    val payMoneyId: String
        get() {
            // Getter-only with no backing field, so Gson skips it; the flavor check runs on every
            // read.
            return if (FlavorUtils.isHuawei()) {
                HuaweiPayMoneyId
            } else {
                // All non-Huawei builds fall back here.
                GooglePayMoneyId
            }
        }
}
