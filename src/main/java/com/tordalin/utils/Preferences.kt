/*
 * Property delegates that read and write SharedPreferences under the property's own name, with one
 * subclass per stored type, plus the app-wide preferences instance. Each subclass supplies read
 * and write as extensions on SharedPreferences and its Editor. Preference calls read on every get
 * and write plus apply on every set, so nothing is cached. Renaming a property changes its key.
 */
package com.tordalin.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's settings over the default SharedPreferences. */
@get:JvmName("preferencesInstance")
val preferences = SharedPreferencesUtils()

fun getPreferences() = preferences

/** Delegate keyed by the property's name. */
abstract class Preference<T>(private val prefs: SharedPreferences) : ReadWriteProperty<Any?, T> {
    abstract fun SharedPreferences.read(key: String): T
    abstract fun SharedPreferences.Editor.write(key: String, value: T): SharedPreferences.Editor

    override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.read(property.name)

    /**
     * apply writes to disk in the background, and the new value can be read at once from the same
     * SharedPreferences.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        prefs.edit().write(property.name, value).apply()
}

class IntPreference(prefs: SharedPreferences, private val default: Int) : Preference<Int>(prefs) {
    override fun SharedPreferences.read(key: String) = getInt(key, default)
    override fun SharedPreferences.Editor.write(key: String, value: Int) = putInt(key, value)
}

class LongPreference(prefs: SharedPreferences, private val default: Long) : Preference<Long>(prefs) {
    override fun SharedPreferences.read(key: String) = getLong(key, default)
    override fun SharedPreferences.Editor.write(key: String, value: Long) = putLong(key, value)
}

class BooleanPreference(prefs: SharedPreferences, private val default: Boolean) : Preference<Boolean>(prefs) {
    override fun SharedPreferences.read(key: String) = getBoolean(key, default)
    override fun SharedPreferences.Editor.write(key: String, value: Boolean) = putBoolean(key, value)
}

class FloatPreference(prefs: SharedPreferences, private val default: Float) : Preference<Float>(prefs) {
    override fun SharedPreferences.read(key: String) = getFloat(key, default)
    override fun SharedPreferences.Editor.write(key: String, value: Float) = putFloat(key, value)
}

/**
 * With a null default, get returns null when the key is absent, and setting null through putString
 * removes the key.
 */
class StringPreference(prefs: SharedPreferences, private val default: String?) : Preference<String?>(prefs) {
    override fun SharedPreferences.read(key: String) = getString(key, default)
    override fun SharedPreferences.Editor.write(key: String, value: String?) = putString(key, value)
}

/** Object kept as Gson JSON. */
class ObjectPreference<T>(prefs: SharedPreferences, private val default: T, private val gson: Gson, private val type: Type) :
    Preference<T>(prefs) {
    /**
     * The JSON is parsed with the given Type, so generic values such as lists keep their element
     * type. An absent key, or stored JSON "null", gives the default.
     */
    override fun SharedPreferences.read(key: String): T = getString(key, null)?.let { gson.fromJson<T>(it, type) } ?: default
    override fun SharedPreferences.Editor.write(key: String, value: T) = putString(key, gson.toJson(value, type))
}
