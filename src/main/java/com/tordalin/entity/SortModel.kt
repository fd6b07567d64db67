package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * 国家/地区及区号，letter 为分组首字母
 */
data class SortModel(
    @SerializedName("Area") var area: String = "",
    @SerializedName("Code") var code: String = "",
    @SerializedName("AreaId") var areaId: String = "",
    @SerializedName("Letter") var letter: String = ""
)
