package com.tordalin.entity

/**
 * 邀请好友的图片模型
 */
data class InviteImageModel(
    val ImgBgList:List<String>, val ShareQRcode:String,
    val Title1:String, val Title2:String,
    val UserName:String, val ShareUrl:String

)
