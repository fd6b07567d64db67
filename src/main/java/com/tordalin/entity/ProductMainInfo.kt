/*
 * Holds a product's main details and its audio list, and copies product-level fields and any local
 * download state onto each audio entry so that each entry carries what it needs by itself.
 */
package com.tordalin.entity

import com.arialyy.aria.core.Aria
import com.google.gson.annotations.SerializedName
import com.tordalin.extensions.formatSize
import java.io.Serializable

data class ProductMainInfo(
    @SerializedName("Product") var product: ProductInfo,
    var UserTotalCapital: UserTotal,
    var IsHaveFreeListen: Boolean,
    var IsVip: Boolean,
    var IsVisitor: Boolean,
    var IsGiftProudct: Boolean,
    var GiftId: String,
    var CommentCount: String,

    @SerializedName("AudioList") var audioList: MutableList<ProductDetail>,
    var CanBuySuperVip: Boolean = false
) : Serializable {

    //添加额外字段
    fun audioAddProduct(obj: Any) {

        audioList.forEach {

            // Null product values fall back to an empty string, 0 or 0.0f, so these audio fields
            // are never set to null.
            it.productName = product.name ?: ""
            it.isVipLimit = product.isVipLimit
            it.lightSpot = product.lightSpot
            it.buyScore = product.buyScore
            it.googlePayMoneyId = product.googlePayMoneyId ?: ""
            it.superGooglePayMoneyId = product.superGooglePayMoneyId ?: ""
            it.isSuperProduct = product.isSuperProduct
            it.superProductType = product.superProductType ?: 0
            it.superVip = product.superVip ?: 0.0f

            // Looks up the first Aria download record for this audio's file source under obj; with
            // no record, the entry's download fields are left unchanged.
            val downloadEntity = Aria.download(obj).getFirstDownloadEntity(it.fileSrc)
            downloadEntity?.let { entity ->
                it.isDownloaded = true
                it.totalSizeStr = entity.fileSize.formatSize()
                it.downloadSizeStr = entity.currentProgress.formatSize()
                it.percent = entity.percent
                it.status = entity.state
            }
        }


    }
}
