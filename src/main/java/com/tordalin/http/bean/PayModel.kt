/*
 * Carries a payment's product id, type and optional course, VIP and super-VIP details, and works
 * out from which of these are present whether to go to the VIP screen.
 */
package com.tordalin.http.bean

import java.io.Serializable

data class PayModel(
    /**
     * 商品Id
     */
    var productId: String = "",
    /**
     * 商品类型
     * 1课程
     * 2开通vip
     */
    var productType: String = "",
    /**
     * 商品课程
     * nullable 必须要是可为空的
     */
    var goodsCourse: PayModelItem? = null,
    /**
     * vip信息
     */
    var goodsVip: PayModelVipItem? = null,

    /**
     * 超级vip信息
     */
    var goodsSuperVip: PayModelItem? = null,
    /**
     * 超级vip汇总信息
     */
    var goodsSuperVipTotal: PayModelSuperTotalItem? = null,
) : BaseModel(), Serializable {

    /**
     * 是否同时包含课程和vip
     */
    private fun isMultiCourse(): Boolean {
        var length = 0
        if (goodsCourse != null) {
            length++
        }
        if (goodsVip != null) {
            length++
        }
        return length > 1
    }

    /**
     * 是否需要跳转 - vip界面
     */
    val isJumpVip: Boolean
        get() {
            // True only when goodsVip is set and goodsCourse is null; with both set, isMultiCourse
            // counts 2 and returns true, so this is false. The super-VIP fields never affect the
            // result.
            return !isMultiCourse() && goodsVip != null
        }

}
