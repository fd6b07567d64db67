package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * 邀请好友的图片模型
 */
data class InviteImageModel(
    @SerializedName("ImgBgList") val imgBgList:List<String>, @SerializedName("ShareQRcode") val shareQRcode:String,
    @SerializedName("Title1") val title1:String, @SerializedName("Title2") val title2:String,
    val UserName:String, @SerializedName("ShareUrl") val shareUrl:String

)
