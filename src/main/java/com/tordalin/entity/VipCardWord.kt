package com.tordalin.entity

/**
 * 会员卡的一行说明
 */
data class VipCardWord(val words: String = "")
