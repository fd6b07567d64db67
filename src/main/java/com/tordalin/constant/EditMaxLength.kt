/*
 * Fixed character limits for titles and for normal and long content.
 */
package com.tordalin.constant

/**
 * @Desc      :内容的最大限度
 */
object EditMaxLength {
    val maxLengthTitle: Int = 20
    val maxLengthContentNormal: Int = 300
    val maxLengthContentBig: Int = 500
}
