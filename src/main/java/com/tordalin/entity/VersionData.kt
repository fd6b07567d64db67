package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * Version/PostNewVersion 的返回：最新版本
 */
data class VersionData(
    @SerializedName("Name") var name: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("IsForceUpdate") var isForceUpdate: Boolean = false
)
