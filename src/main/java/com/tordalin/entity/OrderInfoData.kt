/*
 * The order id sits under Order.OrderId; Order defaults it to an empty string.
 */
package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * Order/PostSubmitOrder 的返回：服务端生成的订单
 */
class OrderInfoData(@SerializedName("Order") val order: Order) {
    class Order(@SerializedName("OrderId") val orderId: String = "")
}
