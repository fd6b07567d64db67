// Stands in for StarrySky's StarrySkyInstall: the install builder that configures a player.
package com.lzx.starrysky

import android.app.Application
import android.content.ServiceConnection
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy
import java.io.File

class StarrySkyInstall internal constructor(
    private val app: Application, private val player: PlayerControl, private var cacheDir: String,
) {
    private val interceptors = mutableListOf<SongInterceptor>()
    private var openCache = false
    private var cacheMaxBytes = 0L
    private var imageLoader: ImageLoaderStrategy? = null
    private var notificationSwitch = false
    private var autoFocus = false

    fun addInterceptor(interceptor: SongInterceptor) = also { interceptors += interceptor }
    fun setAutoManagerFocus(enable: Boolean) = also { autoFocus = enable }
    fun setCacheDestFileDir(dir: String) = also { cacheDir = dir }
    fun setCacheMaxBytes(bytes: Long) = also { cacheMaxBytes = bytes }
    fun setOpenCache(open: Boolean) = also { openCache = open }
    fun setImageLoader(loader: ImageLoaderStrategy) = also { imageLoader = loader }
    fun setNotificationSwitch(show: Boolean) = also { notificationSwitch = show }

    // No background service here: the player runs in the app's process, so these service options have nothing to act on.
    fun startForegroundByWorkManager(enable: Boolean) = this
    fun isStartService(enable: Boolean) = this
    fun onlyStartService(enable: Boolean) = this
    fun connServiceListener(connection: ServiceConnection) = this

    /**
     * Only creates the cache folder and hands the options to interceptors; StarrySky itself caches
     * the audio it plays there, up to the size limit, when the cache is open.
     */
    fun apply() {
        val cache = CacheConfig(openCache, File(cacheDir), cacheMaxBytes)
        if (openCache) cache.dir.mkdirs()
        player.config = PlayerConfig(app, cache, interceptors.toList(), imageLoader, notificationSwitch, autoFocus)
    }

    companion object {
        @JvmStatic
        fun init(application: Application) =
            StarrySkyInstall(application, StarrySky.player, application.cacheDir.path + "/StarrySky")
    }
}
