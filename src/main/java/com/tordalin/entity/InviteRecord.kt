package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * 邀请记录的一项：通过邀请注册的好友
 */
data class InviteRecord(
    @SerializedName("NickName") val nickName: String, @SerializedName("AvatarUrl") val avatarUrl: String,
    @SerializedName("CreatedDate") val createdDate: String
)
