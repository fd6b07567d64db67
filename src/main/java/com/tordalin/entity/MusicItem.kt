/*
 * Describes one hour-tagged track of the kind Music lists in FileSrc24Hour. It is Serializable and
 * builds its card background the same way.
 */
package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.tordalin.utils.CardBgUtil
import java.io.Serializable

/**
 * ImageSrcBg is recomputed on every read and has no backing field, so Java serialization skips it.
 */
data class MusicItem(
	var FileSrc: String = "",
	var Name: String = "",
	var PlaySrc: String = "",
	var ImageSrcSmallColor: String = "",
	var Hour: Int = 0,
	var emotionMusicId: String = ""
) : Serializable {
	// 根据 ImageSrcSmallColor 生成卡片背景
	val ImageSrcBg: GradientDrawable get() = CardBgUtil.getCardBg(this.ImageSrcSmallColor)
}
