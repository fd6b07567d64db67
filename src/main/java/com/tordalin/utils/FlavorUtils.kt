/*
 * Reports a fixed distribution channel and maps it to a store code; with the current constants,
 * getStoreType returns "1".
 */
package com.tordalin.utils

/**
 * 渠道判断工具类
 */
object FlavorUtils {
    fun isNormal(): Boolean = false

    fun isGoogle(): Boolean = true

    fun isHuawei(): Boolean = false

    fun getStoreType(): String {
        return when {
            isGoogle() -> "1"   // Google Play
            isHuawei() -> "3"   // 华为AppGallery
            else       -> "4"   // 普通下载
        }
    }
}
