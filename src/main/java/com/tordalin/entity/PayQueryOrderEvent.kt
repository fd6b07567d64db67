package com.tordalin.entity

/**
 * 查询订单
 */
class PayQueryOrderEvent
