package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * 正在观看的人数及其头像
 */
class ProductUserCount(
    @SerializedName("Count") val count: Int = 0,
    @SerializedName("List") val list: List<String> = listOf()
)
