package com.tordalin.entity

/**
 * 成功的支付结果
 */
class PayResultSuccessData(var orderId:String,var productId:String)
