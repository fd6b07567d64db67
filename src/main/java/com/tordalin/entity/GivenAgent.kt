/*
 * Holds gift-order display data in a mutable data class whose fields are all non-null Strings.
 * Implementing Serializable lets instances go through Java serialization.
 */
package com.tordalin.entity

import java.io.Serializable

/**
 * No field has a default, so every value must be supplied at construction.
 */
data class GivenAgent(
    var DetailMoneyPayTime: String,
    var DetailMoneyPayTimeContent: String,
    var GiftStatus: String,
    var GiftStatusContent: String,
    var ImageSrc: String,

    var Name: String,
    var OrderId: String,

    var OrderTitle: String,
    var ReceivedDate: String,
    var ReceivedIconPath: String,
    var ReceivedUsername: String,
    var MiddleTitle: String,
    var OrderRemarkTip: String,
    var OrderRemark: String,
    var Title: String,
    var MobileTip: String,
    var Mobile: String,
    var EmailTip: String,
    var Email: String

) : Serializable {

}
