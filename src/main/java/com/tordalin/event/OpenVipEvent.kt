package com.tordalin.event

/**
 * 已开通 VIP
 */
class OpenVipEvent
