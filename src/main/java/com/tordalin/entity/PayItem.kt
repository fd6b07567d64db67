package com.tordalin.entity

import com.tordalin.utils.FlavorUtils

data class PayItem(
        var BottomTitle: String="",
        var Id: String="",
        var MiddleTitle: String="",
        var Price: Float=0.0f,
        var Score: Float=0.0f,
        var TopTitle: String="",
        var PowerTitle: String="",
        var GooglePayMoneyId: String="",
        var HuaweiPayMoneyId: String="",
        var RecommendMsg: String="",
        var Product_Type:String=""){

    /**
     * Returns HuaweiPayMoneyId when FlavorUtils.isHuawei() is true and GooglePayMoneyId otherwise;
     * the result is empty if that field was never set.
     */
    fun getPayMoneyId(): String {
        val payMoneyId: String = if (FlavorUtils.isHuawei()) {
            HuaweiPayMoneyId
        } else {
            GooglePayMoneyId
        }
        return payMoneyId

    }
}
