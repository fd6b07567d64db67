/*
 * Holds one gift record as strings: payment and status fields with matching content entries, an
 * image and name, recipient details, titles, and contact tip/value pairs, serializable through
 * Java serialization.
 */
package com.tordalin.entity

import java.io.Serializable

/**
 * Only the four contact fields are var, so they can change after construction, and equals and
 * hashCode then change with them.
 */
data class Given(
    val DetailMoneyPayTime: String,
    val DetailMoneyPayTimeContent: String,
    val DetailMoneyPayType: String,
    val DetailMoneyPayTypeContent: String,
    val DetailMoneyText: String,
    val DetailMoneyTextContent: String,
    val GiftStatus: String,
    val GiftStatusContent: String,
    val ImageSrc: String,
    val Name: String,

    val ReceivedDate: String,
    val ReceivedIconPath: String,
    val ReceivedUsername: String,

    val MiddleTitle: String,
    val Title: String,

    var MobileTip: String,
    var Mobile: String,
    var EmailTip: String,
    var Email: String
) : Serializable
