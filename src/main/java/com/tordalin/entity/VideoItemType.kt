/*
 * Holds one video item's titles, image and media sources, free flag and counts, parsed by Gson and
 * Java-serializable.
 */
package com.tordalin.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoItemType(
    var Id: String = "",
    @SerializedName("Title") var title: String = "",
    var ImageSrc: String = "",
    var Color: String = "",
    @SerializedName("IsFree") var isFree: Boolean = false,
    var PdImageSrc: String = "",
    var PlaySrc: String = "",
    var FileSrc: String = "",
    var ProductDetailType: String = "",
    var TitleMain: String = "",
    @SerializedName("TitleSub") var titleSub: String = "",
    @SerializedName("UserCount") var userCount: String = "",
    var ViewCountStr: String = "",
    var CollectionCount: Int = 0,
    var CollectionCountStr: String = "",
    var ShareCount: Int = 0,
    @SerializedName("ShareCountStr") var shareCountStr: String = ""
) : Serializable
