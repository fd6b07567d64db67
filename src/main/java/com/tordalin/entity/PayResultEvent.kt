package com.tordalin.entity

/**
 * 支付返回的数据包装
 */
class PayResultEvent(var pageName:String, var successData: PayResultSuccessData? =null, var failData: PayResultFailData?=null, var status: PayResultStatus)
