/*
 * Holds one detail entry whose mutable fields default to empty strings, zero or false, and turns
 * its color string into a card background.
 */
package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.tordalin.utils.CardBgUtil
import java.io.Serializable

data class ConchDetailItem(
    var buymsg: String = "",
    var count: Int = 0,
    var Id: String = "",
    var color: String = "",
    var imagesrc: String = "",
    var name: String = "",
    var updatecycle: String = "",
    var title: String = "",
    var ispay: Boolean = false,
    var isNew: Boolean = false

) : Serializable {
    /**
     * Passes the color string unchanged to CardBgUtil; the nullable return type means callers need
     * a fallback when no drawable is produced.
     */
    fun getCardBg(): GradientDrawable? {
        return CardBgUtil.getCardBg(color)
    }
}
