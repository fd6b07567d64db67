package com.tordalin.event

/**
 * 显示迷你播放器
 */
class ShowMiniPlayerEvent(val isAnim: Boolean = true)
