/*
 * Pairs an image path and an audio path with a Long total.
 */
package com.tordalin.entity

import java.io.Serializable

data class YogaDataItem(
    var imagePath: String = "",
    var audioPath: String = "",
    var total: Long = 0
) : Serializable
