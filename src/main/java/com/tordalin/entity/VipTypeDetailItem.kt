package com.tordalin.entity

/**
 * 会员类型页的一行权益
 */
data class VipTypeDetailItem(val title: String = "")
