package com.tordalin.constant

/**
 * 课程详情类型：1/7 视频，8 音频，400 情绪
 */
object CourseType {
    /**
     * 情绪类型的音频进入情绪播放器，只放入当前音频
     */
    fun isEmtPlayer(productDetailType: String?): Boolean = productDetailType == "400"
}
