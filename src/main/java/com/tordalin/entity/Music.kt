/*
 * Holds one music entry as a Serializable data object. Gson maps the GoldenSentenceList key onto a
 * lower-camel property, and the other properties keep their capitalised names. ImageSrcBg builds a
 * card background from a colour string each time it is read.
 */
package com.tordalin.entity

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.SerializedName
import com.tordalin.utils.CardBgUtil
import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance can be created with no arguments.
 * ImageSrcBg has only a getter and no backing field, so it is rebuilt on each access and left out
 * of serialized data.
 */
data class Music(
	var Duration: Int = 1,
	var EmotionTapList: List<EmotionTapItem> = mutableListOf(),
	var FileSrc: String = "",
	var FileSrc24Hour: List<MusicItem> = mutableListOf(),
	@SerializedName("GoldenSentenceList") var goldenSentenceList: List<GoldenSentence> = mutableListOf(), //名人名言列表
	var GoldenSentenceIndex: Int = 0, //当前名人名言对象的坐标
	var Id: String = "",
	var ImageSrcSmall: String = "",
	var ImageSrcSmallColor: String = "",
	var Name: String = "",
	var PlaySrc: String = "", //音乐播放链接
	var PlayVideo: String = "",
	var Title: String = "",
	var Sort: Int = 0
) : Serializable {
	// 根据 ImageSrcSmallColor 生成卡片背景
	val ImageSrcBg: GradientDrawable get() = CardBgUtil.getCardBg(this.ImageSrcSmallColor)
}
