// Stands in for DKPlayer's player-exo ExoMediaPlayerFactory (its ExoPlayer is not served): plays with the served AndroidMediaPlayer.
package xyz.doikki.videoplayer.exo

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

object ExoMediaPlayerFactory {
    @JvmStatic
    fun create(): AndroidMediaPlayerFactory = AndroidMediaPlayerFactory.create()
}
