package com.tordalin.entity

import com.google.gson.annotations.SerializedName
import com.tordalin.utils.FlavorUtils
import java.io.Serializable

/**
 * 可购买的礼品卡（Product_Type 8 VIP 礼卡，12 超级礼卡）
 */
data class GiftCardData(
    @SerializedName("Id") var id: String = "",
    @SerializedName("Product_Type") var product_Type: String = "",
    @SerializedName("GiftTitle") var giftTitle: String? = "",
    @SerializedName("MiddleTitle") var middleTitle: String? = "",
    @SerializedName("BottomTitle") var bottomTitle: String? = "",
    @SerializedName("PriceTitle") var priceTitle: String? = "",
    @SerializedName("TimeLengthMonth") var timeLengthMonth: String? = "",
    @SerializedName("ImageSrcSmall") var imageSrcSmall: String? = "",
    @SerializedName("GooglePayMoneyId") var googlePayMoneyId: String = "",
    @SerializedName("HuaweiPayMoneyId") var huaweiPayMoneyId: String = ""
) : Serializable {
    // 按渠道选择支付商品 id
    val payMoneyId: String get() = if (FlavorUtils.isHuawei()) huaweiPayMoneyId else googlePayMoneyId
}
