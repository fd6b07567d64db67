/*
 * Models a sentence entry mapped from JSON by Gson and turns its Color string into a card
 * background through CardBgUtil.
 */
package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.SerializedName
import com.tordalin.utils.CardBgUtil
import java.io.Serializable

/**
 * SerializedName binds capitalized JSON keys to lowercase properties, while Color and Id match
 * their keys by name. Every parameter has a default, so a no-argument constructor also exists.
 */
data class GoldenSentence(
    @SerializedName("Content") var content: String = "",
    @SerializedName("Content2") var content2: String = "",

    @SerializedName("PlaySrc") var playSrc: String = "",

    /**
     * 背景色
     */
    var Color: String = "",

    var Id: String = "",

    @SerializedName("Name") var name: String = "",

    @SerializedName("Sort") var sort: Int = 0


) : Serializable {

    /**
     * Card background built from [Color].
     */
    fun getImageSrcBg() : GradientDrawable{
       // Nothing is cached here, so each call uses the current Color.
       return CardBgUtil.getCardBg(Color)
    }


}
