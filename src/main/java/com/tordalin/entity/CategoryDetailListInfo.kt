/*
 * Holds one page of category results: paging counts, type, and nullable banner and product lists.
 */
package com.tordalin.entity

data class CategoryDetailListInfo(
    var PageIndex:Int = 0,
    var PageSize:Int = 0,
    var Count:Int = 0,
    var Type:String = "",

    var BannerList: List<BannerInfo>?,
    var ProductList: List<ProductInfo>?,
)
