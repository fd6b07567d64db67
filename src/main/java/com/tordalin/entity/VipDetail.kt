package com.tordalin.entity

/**
 * VIP 中心：会员卡与会员权益
 */
data class VipDetail(
    val list: List<VipCard> = listOf(),
    val centeritemlist: List<VipCenterItem> = listOf()
)
