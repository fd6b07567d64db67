package com.tordalin.entity

import com.google.gson.annotations.SerializedName
import com.tordalin.utils.FlavorUtils

/**
 * 视频章节
 */
data class VideoItem(
    @SerializedName("ProductDetailId") var productDetailId: String = "",
    @SerializedName("ProductId") var productId: String = "",
    @SerializedName("FileSrc") var fileSrc: String = "",
    @SerializedName("PdImageSrc") var pdImageSrc: String? = "",
    @SerializedName("Source") var source: String? = "",
    @SerializedName("Introduction") var introduction: String? = "",
    @SerializedName("IsVipLimit") var isVipLimit: Boolean = false,
    @SerializedName("IsCollection") var isCollection: Boolean = false,
    @SerializedName("CollectionCountStr") var collectionCountStr: String? = "",
    @SerializedName("GooglePayMoneyId") var googlePayMoneyId: String = "",
    @SerializedName("HuaweiPayMoneyId") var huaweiPayMoneyId: String = "",
    @SerializedName("CollectType") var collectType: VideoItemType? = null
) {
    // 是否免费只看 CollectType 的 IsFree
    var isFree: Boolean
        get() = collectType?.isFree ?: false
        set(value) { collectType?.isFree = value }

    // 按渠道选择支付商品 id
    val payMoneyId: String get() = if (FlavorUtils.isHuawei()) huaweiPayMoneyId else googlePayMoneyId
}
