/*
 * Holds one purchasable item read through Gson, where annotated fields take the given JSON keys,
 * and payMoneyId chooses which store's product id applies to the running build flavor.
 */
package com.tordalin.entity

import com.google.gson.annotations.SerializedName
import com.tordalin.utils.FlavorUtils

data class PayItem(
        var BottomTitle: String="",
        @SerializedName("Id") var id: String="",
        @SerializedName("MiddleTitle") var middleTitle: String="",
        var Price: Float=0.0f,
        var Score: Float=0.0f,
        var TopTitle: String="",
        @SerializedName("PowerTitle") var powerTitle: String="",
        var GooglePayMoneyId: String="",
        var HuaweiPayMoneyId: String="",
        @SerializedName("RecommendMsg") var recommendMsg: String="",
        @SerializedName("Product_Type") var product_Type:String=""){

    val payMoneyId: String get() {
        // Computed on each read: Huawei builds use HuaweiPayMoneyId, and every other flavor falls
        // back to GooglePayMoneyId.
        val payMoneyId: String = if (FlavorUtils.isHuawei()) {
            HuaweiPayMoneyId
        } else {
            GooglePayMoneyId
        }
        return payMoneyId

    }
}
