/*
 * On a cache hit, intercept returns a copy of the song pointed at the file named by url.md5() in
 * cache.dir; on a miss it returns the song unchanged and queues save on the one downloader thread
 * shared by every instance. save streams into a .part file and renames it, then trim evicts by
 * oldest modification time.
 */
package com.tordalin.audioplayer

import com.lzx.starrysky.CacheConfig
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.SongInterceptor
import com.lzx.starrysky.utils.md5
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Plays a song from the player's cache folder once it is there; otherwise the song streams from its
 * URL while a copy is saved into the folder, which is kept under its byte limit (oldest out first).
 */
open class CacheSongInfoInterceptor : SongInterceptor {

    override fun intercept(song: SongInfo, cache: CacheConfig): SongInfo {
        val url = song.songUrl
        if (!cache.isOpen || !url.startsWith("http")) return song
        val file = File(cache.dir, url.md5())
        if (file.exists()) {
            // Refreshing the time keeps a replayed song from being evicted first.
            file.setLastModified(System.currentTimeMillis())
            return song.copy(songUrl = file.path)
        }
        downloader.execute { save(url, file, cache) }
        return song
    }

    private fun save(url: String, file: File, cache: CacheConfig) {
        // A duplicate request queued before the first download finished returns here.
        if (file.exists()) return
        val part = File(file.path + ".part")
        runCatching {
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            part.renameTo(file)
            trim(cache)
        }.onFailure { part.delete() }
    }

    private fun trim(cache: CacheConfig) {
        val files = cache.dir.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (f in files) {
            // Example: files of 40, 30 and 50 bytes, oldest first, with a limit of 100: a total of
            // 120 drops the 40-byte file, and 80 stops the loop.
            if (total <= cache.maxBytes) break
            total -= f.length()
            f.delete()
        }
    }

    companion object {
        private val downloader = Executors.newSingleThreadExecutor { Thread(it, "song-cache").apply { isDaemon = true } }
    }
}
