package com.tordalin.entity

import com.arialyy.aria.core.Aria
import com.tordalin.extensions.formatSize
import java.io.Serializable

data class ProductMainInfo(
    var Product: ProductInfo,
    var UserTotalCapital: UserTotal,
    var IsHaveFreeListen: Boolean,
    var IsVip: Boolean,
    var IsVisitor: Boolean,
    var IsGiftProudct: Boolean,
    var GiftId: String,
    var CommentCount: String,

    var AudioList: MutableList<ProductDetail>,
    var CanBuySuperVip: Boolean = false
) : Serializable {

    //添加额外字段
    fun audioAddProduct(obj: Any) {

        AudioList.forEach {

            // Copies product-level fields into every audio item so each ProductDetail carries them
            // on its own; nullable product values fall back to an empty string or zero.
            it.productName = Product.name ?: ""
            it.IsVipLimit = Product.IsVipLimit
            it.lightSpot = Product.lightSpot
            it.buyScore = Product.buyScore
            it.googlePayMoneyId = Product.googlePayMoneyId ?: ""
            it.superGooglePayMoneyId = Product.superGooglePayMoneyId ?: ""
            it.IsSuperProduct = Product.IsSuperProduct
            it.superProductType = Product.superProductType ?: 0
            it.superVip = Product.superVip ?: 0.0f

            val downloadEntity = Aria.download(obj).getFirstDownloadEntity(it.fileSrc)
            // Items with no download entity for their fileSrc keep their existing download fields;
            // nothing is reset to false here.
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
