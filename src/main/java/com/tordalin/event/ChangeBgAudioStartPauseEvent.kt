package com.tordalin.event

/**
 * 暂停(false)或恢复(true)主题背景音乐
 */
class ChangeBgAudioStartPauseEvent(val isStart: Boolean)
