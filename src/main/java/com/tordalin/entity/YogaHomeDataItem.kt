/*
 * One home-list entry with its content, cover and download URLs, sort number, background music,
 * and a duration that defaults to 5.
 */
package com.tordalin.entity

import java.io.Serializable

data class YogaHomeDataItem(
    var Content: String = "",
    var CoverImage: String = "",
    var DownloadUrl: String = "",
    var Id: String = "",
    var Name: String = "",
    var SortNum: Int = 0,
    var duration:Int = 5,
    var bgMusic:String = ""
) : Serializable
