// Stands in for StarrySky's PlaybackStage: one play-stage change and the song it concerns.
package com.lzx.starrysky.manager

import com.lzx.starrysky.SongInfo

class PlaybackStage(val stage: String, val songInfo: SongInfo?) {
    companion object {
        const val IDLE = "IDLE"
        const val SWITCH = "SWITCH"
        const val BUFFERING = "BUFFERING"
        const val PLAYING = "PLAYING"
        const val PAUSE = "PAUSE"
        const val ERROR = "ERROR"
    }
}
