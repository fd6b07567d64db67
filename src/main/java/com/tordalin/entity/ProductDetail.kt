/*
 * Describes one lesson entry. Gson fills the server fields by their SerializedName keys, and reads
 * and writes the unannotated download fields under their property names. Because the class is
 * Serializable, every stored property must stay serializable. payMoneyId and cardBg have no
 * backing field, so neither Gson nor Java serialization stores them. Each read recomputes them:
 * payMoneyId picks the Huawei or Google id by flavor, and cardBg asks CardBgUtil for a background
 * from imageSrcSmallColor.
 */
package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.SerializedName
import com.tordalin.utils.CardBgUtil
import com.tordalin.utils.FlavorUtils
import java.io.Serializable

/**
 * 课程中的单个音频/视频；下载字段由本地（Aria）填充，随 Gson 存入下载任务
 */
data class ProductDetail(
    @SerializedName("ProductDetailId") var productDetailId: String = "",
    @SerializedName("ProductId") var productId: String = "",
    @SerializedName("ProductDetailType") var productDetailType: String? = "",
    @SerializedName("Title") var title: String? = "",
    @SerializedName("PlayLeftTitle") var playLeftTitle: String = "",
    @SerializedName("ImageSrcSmall") var imageSrcSmall: String? = "",
    @SerializedName("ImageSrcSmallColor") var imageSrcSmallColor: String = "",
    @SerializedName("FileSrc") var fileSrc: String = "",
    @SerializedName("FileSize") var fileSize: String? = "",
    //时长，秒
    @SerializedName("FileDuration") var fileDuration: Int = 0,
    @SerializedName("ViewCountStr") var viewCountStr: String? = "",
    @SerializedName("IsFree") var isFree: Boolean = false,
    @SerializedName("IsCollection") var isCollection: Boolean = false,
    @SerializedName("GooglePayMoneyId") var googlePayMoneyId: String = "",
    @SerializedName("HuaweiPayMoneyId") var huaweiPayMoneyId: String = "",
    // 以下由 ProductMainInfo.audioAddProduct 从课程复制
    @SerializedName("ProductName") var productName: String = "",
    @SerializedName("IsVipLimit") var isVipLimit: Boolean = false,
    @SerializedName("LightSpot") var lightSpot: String = "",
    @SerializedName("BuyScore") var buyScore: Float = 0f,
    @SerializedName("SuperGooglePayMoneyId") var superGooglePayMoneyId: String = "",
    @SerializedName("IsSuperProduct") var isSuperProduct: Boolean = false,
    @SerializedName("SuperProductType") var superProductType: Int = 0,
    @SerializedName("SuperVip") var superVip: Float = 0f,
    // 下载状态
    var isDownloaded: Boolean = false,
    var totalSizeStr: String = "",
    var downloadSizeStr: String = "",
    var percent: Int = 0,
    var status: Int = 0
) : Serializable {
    // Read-only alias of isDownloaded with no backing field, so change the state through
    // isDownloaded. Data class equals and copy ignore it because it is not a constructor property.
    val downloaded: Boolean get() = isDownloaded

    // 按渠道选择支付商品 id
    val payMoneyId: String get() = if (FlavorUtils.isHuawei()) huaweiPayMoneyId else googlePayMoneyId

    // 根据 ImageSrcSmallColor 生成卡片背景
    val cardBg: GradientDrawable get() = CardBgUtil.getCardBg(imageSrcSmallColor)
}
