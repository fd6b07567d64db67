/*
 * Groups a background image with a list of image/audio items; everything inside is serializable.
 */
package com.tordalin.entity

import java.io.Serializable

data class YogaData(
    var id: String = "",
    var bgImagePath: String = "",
    var list: ArrayList<YogaDataItem> = arrayListOf()
) : Serializable
