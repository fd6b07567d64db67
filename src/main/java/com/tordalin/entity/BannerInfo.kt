/*
 * Holds one banner's image URL, link URL and product identifiers.
 */
package com.tordalin.entity

data class BannerInfo(
    val ImgUrl:String,
    val LinkUrl:String,
    val ProductId:String,
    val ProductDetailType:String
)
