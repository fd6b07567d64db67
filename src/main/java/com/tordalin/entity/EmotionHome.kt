/*
 * Gson reads the response as a JSON array; a missing MusicList leaves an empty list.
 */
package com.tordalin.entity

import com.google.gson.annotations.SerializedName

/**
 * EmotionMaster/PostGetHealingList 的返回
 */
class EmotionHome : ArrayList<EmotionHomeItem>()

data class EmotionHomeItem(
    @SerializedName("MusicList") var musicList: List<Music> = listOf()
)
