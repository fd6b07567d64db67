/*
 * Holds one page of products, nullable banners, a type label and paging counters; BannerList has
 * no default, so every constructor call must pass it.
 */
package com.tordalin.entity

data class YeHuaList(
    var ProductList: List<ProductYeHua> = listOf(),
    var BannerList: List<BannerInfo>?,
    var Type: String = "",
    var Count: Int = 0,
    var PageIndex: Int = 0,
    var PageSize: Int = 0
)
