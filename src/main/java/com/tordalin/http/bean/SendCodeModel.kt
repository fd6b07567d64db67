package com.tordalin.http.bean

/**
 * 发送手机验证码的请求参数
 */
data class SendCodeModel(
    val phone: String,
    val areacode: String,
    val areaId: String,
    val randomnum: String,
    val encryption: String,
) : BaseModel() {

}
