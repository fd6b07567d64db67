/*
 * String codes that identify payment channels to the server, plus a lookup of the channel to use
 * for the current build flavor.
 */
package com.tordalin.http.bean

import com.tordalin.utils.FlavorUtils

/**
 *  支付渠道编号，需与服务器协商好
 *
 */

object PayChannelCode {

    const val PAY_CODE_WECHAT_APP = "1" // 微信app支付
    const val PAY_CODE_ALIPAY = "2"    // 支付宝支付
    const val PAY_CODE_APPLE = "3"     // ios支付
    const val PAY_CODE_POINT = "4"     // 积分支付
    const val PAY_CODE_SCORE = "5"

    const val PAY_CODE_WECHAT_PUBLIC = "6" // 微信公众号支付
    const val PAY_CODE_WECHAT_SMALL = "7"  // 微信小程序支付

    const val PAY_CODE_GOOGLE = "8"   // 谷歌支付

    const val PAY_CODE_WECHAT_HUAWEI = "11"   // 华为手机微信支付

    /**
     * Huawei builds report code 11, and every other flavor reports the Google code 8.
     */
    fun getChannelCode(): String {
        return if (FlavorUtils.isHuawei()) {
            PAY_CODE_WECHAT_HUAWEI
        } else {
            PAY_CODE_GOOGLE
        }
    }
}
