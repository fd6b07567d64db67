package com.tordalin.entity

import com.tordalin.http.bean.PayModel

/**
 * 开始支付下单
 */
class PayStartEvent(var pageName:String, var payModel: PayModel)
