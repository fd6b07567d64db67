/*
 * nextInt excludes its upper bound, hence max + 1; getNum(1, 6) returns 1 to 6.
 */
package com.tordalin.utils

import kotlin.random.Random

object RandomUntil {
    /** A random number from [min] to [max], both included. */
    fun getNum(min: Int, max: Int) = Random.nextInt(min, max + 1)
}
