package com.tordalin.entity

/**
 * Conch/PostSuperAudioByDetailIdV2 的返回：课程及其音频列表
 */
class ProductDataMainInfo(val data: ProductMainInfo)
