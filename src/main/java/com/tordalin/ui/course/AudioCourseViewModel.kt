package com.tordalin.ui.course

import com.tordalin.ui.conch.ConchViewModel

/** 音频课程页：课程详情与贝壳课程同一接口（loadCourseDetail / courseLiveData） */
class AudioCourseViewModel : ConchViewModel()
