package com.tordalin.http.bean

/**
 * 发送邮箱验证码的请求参数
 */
data class SendCodeEmailModel(
    val email: String,
    val randomNum: String,
    val encryption: String,
)
