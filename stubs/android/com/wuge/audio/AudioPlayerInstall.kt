// Stands in for AudioPlayerInstall of com.wuge.audio (a StarrySky fork): the same install builder for the fork's own player.
package com.wuge.audio

import android.app.Application
import com.lzx.starrysky.PlayerControl
import com.lzx.starrysky.StarrySkyInstall

object AudioPlayerInstall {
    internal val player = PlayerControl(2)

    @JvmStatic
    fun init(application: Application) = StarrySkyInstall(application, player, application.cacheDir.path + "/AudioPlayer")
}
