package com.tordalin.entity

/**
 * 支付的类型
 * WEXIN：微信支付
 * ALIPAY：支付宝支付
 * GOOGLE：谷歌支付
 */
enum class PayType{
    /**
     * Renaming a constant such as WEXIN changes the strings that name() returns and valueOf()
     * accepts.
     */
    WEXIN,ALIPAY,GOOGLE
}
