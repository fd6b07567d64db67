package com.tordalin.entity

/**
 * 观看历史检测的ajax回调
 */
data class MallHis(val Count:Int, val Data:List<HisItem>,
                  val  PageCount:Int, val PageIndex:Int, val PageSize:Int
) {
}
