package com.tordalin.http.bean

/**
 * 支付确认(Payment/PostPayOrder)的请求参数
 */
data class ConfirmModel(
    val pay_type: String,
    val channel_code: String,
    val orderid: String
) : BaseModel()
