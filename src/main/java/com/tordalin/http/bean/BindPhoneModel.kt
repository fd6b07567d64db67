package com.tordalin.http.bean

/**
 *  第三方绑定手机模型
 *
 */

data class BindPhoneModel(
    val phone: String,
    val v_code: String,
    val loginid:String,
    val areacode:String, //国家区号
    val areaId:String,   //国家code
) : BaseModel()
