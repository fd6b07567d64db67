/*
 * Holds one text content value, empty by default, in Serializable form.
 */
package com.tordalin.entity

import java.io.Serializable

data class EmotionTapItem(
    var Content: String = ""
):Serializable
