package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.tordalin.utils.CardBgUtil
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Color starts
 * empty.
 */
data class GoldenSentence(
    var Content: String = "",
    var Content2: String = "",

    var PlaySrc: String = "",

    /**
     * 背景色
     */
    var Color: String = "",

    var Id: String = "",

    var Name: String = "",

    var Sort: Int = 0


) : Serializable {

    /**
     * Card background built from [Color].
     */
    fun getImageSrcBg() : GradientDrawable{
       return CardBgUtil.getCardBg(Color)
    }


}
