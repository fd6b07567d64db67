package com.tordalin.entity

/**
 * 支付结果的状态
 * START:开始支付
 * SUCCESS:支付成功
 * FAIL:支付失败
 */
enum class PayResultStatus{
    /**
     * Carried as PayResultEvent.status, where successData and failData are both optional.
     */
    START,SUCCESS,FAIL
}
