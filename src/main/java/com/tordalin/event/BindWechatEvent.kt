package com.tordalin.event

/**
 * 微信登录后绑定手机号的结果
 */
class BindWechatEvent(val isBind: Boolean)
