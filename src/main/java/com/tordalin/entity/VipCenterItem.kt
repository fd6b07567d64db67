package com.tordalin.entity

/**
 * 一项会员权益
 */
data class VipCenterItem(val icon: String = "", val name: String = "")
