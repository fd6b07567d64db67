package com.tordalin.http.bean

/**
 * 微信登陆，获得code信息
 */
data class WechatModel(
    val code: String,
) : BaseModel() {

}
