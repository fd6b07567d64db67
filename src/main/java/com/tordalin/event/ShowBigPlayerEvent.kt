package com.tordalin.event

/**
 * 打开大播放器
 */
class ShowBigPlayerEvent(val isAnim: Boolean = true)
