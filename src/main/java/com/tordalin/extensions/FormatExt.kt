/*
 * Text formatting helpers for durations, byte sizes and two-digit numbers. Locale.ROOT keeps ASCII
 * digits and a dot decimal separator whatever the device locale.
 */
package com.tordalin.extensions

import java.util.Locale

/** Duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
fun formatTime(millis: Number): String {
    // Whole seconds, with the millisecond remainder dropped: 3725000 gives 3725, shown as
    // "1:02:05", and 65000 gives "01:05".
    val s = millis.toLong() / 1000
    return if (s >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    else String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60)
}

/** Byte count as "512B", "1.5KB", "2.3MB" or "1.1GB". */
fun Long.formatSize(): String {
    if (this < 1024) return "${this}B"
    val units = arrayOf("KB", "MB", "GB")
    var size = this / 1024.0
    var i = 0
    while (size >= 1024 && i < units.size - 1) {
        size /= 1024
        i++
    }
    return String.format(Locale.ROOT, "%.1f%s", size, units[i])
}

/** Zero-pads to two digits: 7 gives "07". */
fun addZero(i: Int): String = i.toString().padStart(2, '0')
