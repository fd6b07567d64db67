package com.tordalin.entity

/**
 * 播放器当前进度
 */
class PlayerCurrentData
