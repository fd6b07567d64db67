package com.tordalin.http.bean

/**
 *  修改密码模型
 *
 */

data class ChangePassWordModel (
        val phone: String,
        val v_code: String,
        val new_password: String,
        val areacode:String, //国家区号
        val areaId:String   //国家code
        ): BaseModel()
