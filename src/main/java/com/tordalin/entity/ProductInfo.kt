package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.SerializedName
import com.tordalin.utils.CardBgUtil
import com.tordalin.utils.FlavorUtils
import java.io.Serializable

/**
 * 课程/专辑信息
 */
data class ProductInfo(
    @SerializedName("Id") var id: String = "",
    @SerializedName("Name") var name: String? = "",
    @SerializedName("ProductIntroduce") var productIntroduce: String? = "",
    @SerializedName("ImageSrc") var imageSrc: String? = "",
    @SerializedName("ImageSrcSmall") var imageSrcSmall: String? = "",
    @SerializedName("ImageSrcSmallColor") var imageSrcSmallColor: String = "",
    @SerializedName("IsFree") var isFree: Boolean = false,
    @SerializedName("IsVipLimit") var isVipLimit: Boolean = false,
    @SerializedName("IsSuperProduct") var isSuperProduct: Boolean = false,
    //1、2 仅超级会员 3 超级会员+课程 4 单买课程
    @SerializedName("SuperProductType") var superProductType: Int = 0,
    @SerializedName("SuperVip") var superVip: Float = 0f,
    @SerializedName("GooglePayMoneyId") var googlePayMoneyId: String = "",
    @SerializedName("HuaweiPayMoneyId") var huaweiPayMoneyId: String = "",
    @SerializedName("SuperGooglePayMoneyId") var superGooglePayMoneyId: String = "",
    @SerializedName("LightSpot") var lightSpot: String = "",
    @SerializedName("BuyScore") var buyScore: Float = 0f,
    @SerializedName("CollectionCount") var collectionCount: Int = 0,
    @SerializedName("ViewCountStr") var viewCountStr: String = ""
) : Serializable {
    // 按渠道选择支付商品 id
    val payMoneyId: String get() = if (FlavorUtils.isHuawei()) huaweiPayMoneyId else googlePayMoneyId

    // 根据 ImageSrcSmallColor 生成卡片背景
    val cardBg: GradientDrawable get() = CardBgUtil.getCardBg(imageSrcSmallColor)
}
