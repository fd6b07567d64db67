package com.tordalin.http.bean

import java.io.Serializable

/**
 * 要购买的商品（课程或超级会员），goodsId 为商店商品 id
 */
data class PayModelItem(val goodsId: String) : Serializable
