/*
 * Stores whether the audio bar was closed in the private "media_player" preferences, through a
 * single instance made on first use.
 */
package com.tordalin.utils

import android.annotation.SuppressLint
import android.content.Context
import com.tordalin.base.BaseApplication

/** Keeps, on the device, whether the user closed the audio player bar. */
class MediaPlayerController private constructor(ctx: Context) {
    private val prefs = ctx.getSharedPreferences("media_player", Context.MODE_PRIVATE)

    fun setAudioBarClosed(closed: Boolean) = prefs.edit().putBoolean(KEY, closed).apply()

    companion object {
        private const val KEY = "audio_bar_closed"

        @SuppressLint("StaticFieldLeak")
        private var instance: MediaPlayerController? = null

        // Synchronized, so two threads cannot both create the instance. Only the application
        // context is kept, so the static field does not hold an activity. A null ctx falls back to
        // BaseApplication.INSTANCE, and after the first call ctx is ignored.
        @Synchronized
        fun getInstance(ctx: Context?) = instance ?: MediaPlayerController(
            (ctx ?: BaseApplication.INSTANCE).applicationContext
        ).also { instance = it }
    }
}
