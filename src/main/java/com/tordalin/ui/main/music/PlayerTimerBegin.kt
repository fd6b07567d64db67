package com.tordalin.ui.main.music

/**
 * 定时关闭开始
 */
class PlayerTimerBegin
