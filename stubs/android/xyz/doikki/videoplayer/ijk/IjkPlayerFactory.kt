// Stands in for DKPlayer's player-ijk IjkPlayerFactory (IjkPlayer is not served): plays with the served AndroidMediaPlayer.
package xyz.doikki.videoplayer.ijk

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

object IjkPlayerFactory {
    @JvmStatic
    fun create(): AndroidMediaPlayerFactory = AndroidMediaPlayerFactory.create()
}
