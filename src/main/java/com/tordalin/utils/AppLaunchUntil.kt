/*
 * Process-wide flag; @Volatile makes a change made on one thread visible to readers on other
 * threads.
 */
package com.tordalin.utils

/** App-wide switch: may background audio play now (off while a video plays). */
object AppLaunchUntil {
    @Volatile
    var playAllowed = true
        private set

    fun setCanPlay(can: Boolean) {
        playAllowed = can
    }
}
