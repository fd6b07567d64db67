package com.tordalin.entity

/**
 * 夜话列表中的一个产品
 */
class ProductYeHua
