/*
 * Serializable pair of a user's integral value count and score count.
 */
package com.tordalin.entity

import java.io.Serializable

data class UserTotal(
    var IntegralValueCount: Float,
    var ScoreCount: Int
) : Serializable
