package com.tordalin.entity

import java.io.Serializable

/**
 * Serializable, and every property has a default, so it can be built with no arguments; counts are
 * kept both as Int and as String.
 */
class VideoItemType(
    var Id: String = "",
    var Title: String = "",
    var ImageSrc: String = "",
    var Color: String = "",
    var IsFree: Boolean = false,
    var PdImageSrc: String = "",
    var PlaySrc: String = "",
    var FileSrc: String = "",
    var ProductDetailType: String = "",
    var TitleMain: String = "",
    var TitleSub: String = "",
    var UserCount: String = "",
    var ViewCountStr: String = "",
    var CollectionCount: Int = 0,
    var CollectionCountStr: String = "",
    var ShareCount: Int = 0,
    var ShareCountStr: String = ""
) : Serializable
