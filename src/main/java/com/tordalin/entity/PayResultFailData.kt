package com.tordalin.entity

/**
 * 支付失败的结果
 */
class PayResultFailData(var errorMsg:String?="", var errorCode:String?="", var orderId:String)
