package com.tordalin.entity

/**
 * 观看历史的一项
 */
class HisItem
