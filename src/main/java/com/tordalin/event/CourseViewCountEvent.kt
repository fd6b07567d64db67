package com.tordalin.event

/**
 * 记录一次课程/视频播放
 */
class CourseViewCountEvent(val productDetailId: String)
