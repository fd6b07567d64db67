/*
 * Keeps Serializable values in files under cacheDir/ACache. Each file is named by its key's hash
 * code, and every read, write and delete runs under one lock on the class.
 */
package com.tordalin.utils

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** File cache under the app's cache dir: one file per key, values kept with Java serialization. */
class ACache private constructor(private val dir: File) {

    /**
     * Two keys with the same hashCode map to the same file, so writing one replaces the other.
     */
    private fun file(key: String) = File(dir, key.hashCode().toString())

    /** Stores [value] under [key]; null removes the entry. */
    fun put(key: String, value: Serializable?) {
        if (value == null) return remove(key)
        // The lock is on ACache::class rather than the instance, so caches from separate get calls
        // on the same directory still exclude each other.
        synchronized(ACache::class.java) {
            dir.mkdirs()
            ObjectOutputStream(file(key).outputStream().buffered()).use { it.writeObject(value) }
        }
    }

    /** The value stored under [key], or null if there is none or it can no longer be read. */
    fun getAsObject(key: String): Any? = synchronized(ACache::class.java) {
        val f = file(key)
        if (!f.exists()) null
        else try {
            ObjectInputStream(f.inputStream().buffered()).use { it.readObject() }
        } catch (e: Exception) {
            // An unreadable file, for example one whose stored class has changed, is deleted, so
            // later reads return null at once.
            f.delete()
            null
        }
    }

    fun remove(key: String) {
        synchronized(ACache::class.java) { file(key).delete() }
    }

    companion object {
        @JvmStatic
        fun get(ctx: Context) = ACache(File(ctx.cacheDir, "ACache"))
    }
}
