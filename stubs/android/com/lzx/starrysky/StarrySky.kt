// Stands in for StarrySky's player (StarrySky, SongInfo, OnPlayerEventListener, its controls): a play queue on android.media.MediaPlayer.
package com.lzx.starrysky

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import com.lzx.starrysky.manager.PlaybackStage
import com.lzx.starrysky.manager.PlaybackStage.Companion.BUFFERING
import com.lzx.starrysky.manager.PlaybackStage.Companion.ERROR
import com.lzx.starrysky.manager.PlaybackStage.Companion.IDLE
import com.lzx.starrysky.manager.PlaybackStage.Companion.PAUSE
import com.lzx.starrysky.manager.PlaybackStage.Companion.PLAYING
import com.lzx.starrysky.manager.PlaybackStage.Companion.SWITCH
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy
import java.io.File
import java.util.concurrent.Executors

data class SongInfo(
    var songId: String = "",
    var songUrl: String = "",
    var songName: String = "",
    var songCover: String = "",
    var artist: String = "",
    var duration: Long = -1L,
)

interface OnPlayerEventListener {
    fun onPlaybackStageChange(stage: PlaybackStage)
}

/** The cache options of the install builder, handed to every interceptor. */
class CacheConfig(val isOpen: Boolean, val dir: File, val maxBytes: Long)

/** Runs off the main thread before a song is prepared; returns the song to play, or null to play nothing. */
interface SongInterceptor {
    fun intercept(song: SongInfo, cache: CacheConfig): SongInfo?
}

/** The options apply() hands to a player. */
internal class PlayerConfig(
    val context: Context, val cache: CacheConfig, val interceptors: List<SongInterceptor>,
    val imageLoader: ImageLoaderStrategy?, val notificationSwitch: Boolean, val autoFocus: Boolean,
)

class PlayerControl internal constructor(private val notificationId: Int) {
    internal var config: PlayerConfig? = null
    private val main = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "player").apply { isDaemon = true } }
    private val queue = mutableListOf<SongInfo>()
    private val listeners = LinkedHashMap<String, OnPlayerEventListener>()
    private val state = MutableLiveData<PlaybackStage>()
    private var player: MediaPlayer? = null
    private var current: SongInfo? = null
    private var stage = IDLE
    private var request = 0
    private var notificationOpen = true
    /**
     * Any focus loss, even a brief or duckable one, pauses playback, and regaining focus never
     * resumes it here; StarrySky's focus handling lowers the volume or resumes after a transient
     * loss.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { if (it < 0) pauseMusic() }

    fun clearPlayList() = queue.clear()

    fun addSongInfo(info: SongInfo) {
        if (queue.none { it.songId == info.songId }) queue += info
    }

    fun playMusicById(songId: String) {
        queue.firstOrNull { it.songId == songId }?.let(::play)
    }

    fun skipToQueueItem(index: Int) {
        queue.getOrNull(index)?.let(::play)
    }

    fun getNowPlayingSongId(): String = current?.songId ?: ""

    fun isPlaying() = stage == PLAYING

    fun pauseMusic() {
        if (isPlaying()) {
            player?.pause()
            emit(PAUSE)
        }
    }

    fun restoreMusic() {
        if (stage == PAUSE) {
            player?.start()
            emit(PLAYING)
        } else if (stage == IDLE || stage == ERROR) {
            current?.let(::play)
        }
    }

    fun playbackState(): MutableLiveData<PlaybackStage> = state

    fun addPlayerEventListener(listener: OnPlayerEventListener, tag: String) {
        listeners[tag] = listener
    }

    fun removePlayerEventListener(tag: String) {
        listeners.remove(tag)
    }

    internal fun showNotification(open: Boolean) {
        notificationOpen = open
        updateNotification()
    }

    private fun play(song: SongInfo) {
        val id = ++request
        releasePlayer()
        val switched = current?.songId != song.songId
        current = song
        if (switched) emit(SWITCH)
        emit(BUFFERING)
        val cfg = config
        worker.execute {
            val resolved = runCatching {
                cfg?.interceptors.orEmpty().fold<SongInterceptor, SongInfo?>(song) { s, i -> s?.let { i.intercept(it, cfg!!.cache) } }
            }
            main.post { if (id == request) prepare(resolved) }
        }
    }

    private fun prepare(song: Result<SongInfo?>) {
        val info = song.getOrElse { return emit(ERROR) } ?: return emit(IDLE)
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener { it.start(); emit(PLAYING) }
        mp.setOnCompletionListener { playNext() }
        mp.setOnErrorListener { _, _, _ -> releasePlayer(); emit(ERROR); true }
        try {
            mp.setDataSource(info.songUrl)
            mp.prepareAsync()
        } catch (e: Exception) {
            releasePlayer()
            emit(ERROR)
        }
    }

    private fun playNext() {
        val i = queue.indexOfFirst { it.songId == current?.songId }
        val next = if (i >= 0) queue.getOrNull(i + 1) else null
        if (next != null) play(next) else {
            releasePlayer()
            emit(IDLE)
        }
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun emit(s: String) {
        stage = s
        val event = PlaybackStage(s, current)
        state.value = event
        listeners.values.toList().forEach { it.onPlaybackStageChange(event) }
        val cfg = config ?: return
        if (cfg.autoFocus) {
            val audio = cfg.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (s == PLAYING) {
                audio.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            } else if (s != SWITCH && s != BUFFERING) {
                audio.abandonAudioFocus(focusListener)
            }
        }
        updateNotification()
    }

    /**
     * Posts a plain notification with only a title, artist and icon and no playback buttons;
     * StarrySky's notification carries play, pause and skip controls.
     */
    private fun updateNotification() {
        val cfg = config?.takeIf { it.notificationSwitch } ?: return
        val manager = NotificationManagerCompat.from(cfg.context)
        val song = current
        if (!notificationOpen || song == null || stage == IDLE || stage == ERROR) return manager.cancel(notificationId)
        if (stage != PLAYING && stage != PAUSE) return
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName("Playback").build()
        )
        val builder = NotificationCompat.Builder(cfg.context, CHANNEL)
            .setSmallIcon(if (stage == PLAYING) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
            .setContentTitle(song.songName).setContentText(song.artist).setOngoing(stage == PLAYING)
        manager.notify(notificationId, builder.build())
        val shown = stage
        if (song.songCover.isNotEmpty()) cfg.imageLoader?.loadImage(cfg.context, song.songCover) {
            if (current === song && stage == shown && notificationOpen) manager.notify(notificationId, builder.setLargeIcon(it).build())
        }
    }

    private companion object {
        const val CHANNEL = "playback"
    }
}

class StarrySky {
    companion object {
        internal val player = PlayerControl(1)

        @JvmStatic
        fun with() = player

        @JvmStatic
        fun closeNotification() = player.showNotification(false)

        @JvmStatic
        fun openNotification() = player.showNotification(true)
    }
}
