package com.tordalin.http.bean

/**
 *  验证码登录模型
 *
 */

data class CodeLoginModel (
        val phone: String,
        val v_code: String,
        val areacode:String, //国家区号
        val areaId:String  //国家code
        ): BaseModel()
