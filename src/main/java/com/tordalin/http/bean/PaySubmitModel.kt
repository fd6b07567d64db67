/*
 * Mutable order body filled field by field; unset strings stay empty and vipType stays null.
 */
package com.tordalin.http.bean

/**
 * 提交订单(Order/PostSubmitOrder)的请求参数
 */
class PaySubmitModel : BaseModel() {
    var productid: String = ""
    var product_type: String = ""
    var channel_code: String = ""
    var vipType: String? = null
    var orderid: String = ""
    var productIdGoogle: String = ""
}
