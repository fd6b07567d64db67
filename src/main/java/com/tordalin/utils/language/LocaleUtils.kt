/*
 * Stores the user's chosen language as a BCP 47 tag in the "locale" preferences and applies it to
 * resources. setAppLocale saves the tag and then applies it. setLocaleWhenConfigChange can be
 * called again, for example after a configuration change, and does nothing when the resources
 * already show that locale. getLanguage prefers the saved choice over the resources' locale.
 */
package com.tordalin.utils.language

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.tordalin.base.BaseApplication
import java.util.Locale

/** The app's language: simplified or traditional Chinese, chosen by the user or taken from the system. */
object LocaleUtils {
    private const val PREFS = "locale"
    private const val KEY = "user_locale"

    private fun prefs(ctx: Context) = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The locale the user chose, or null if none was chosen. */
    fun getUserSetLocale(ctx: Context): Locale? =
        prefs(ctx).getString(KEY, null)?.let { Locale.forLanguageTag(it) }

    /** Keeps [locale] as the app's language and applies it to the application's resources. */
    fun setAppLocale(ctx: Context, locale: Locale) {
        prefs(ctx).edit().putString(KEY, locale.toLanguageTag()).apply()
        setLocaleWhenConfigChange(ctx.applicationContext ?: ctx, locale)
    }

    /** Applies [locale] to the resources of [ctx] when they show another one. */
    @Suppress("DEPRECATION")
    fun setLocaleWhenConfigChange(ctx: Context, locale: Locale) {
        val res = ctx.resources
        if (getAppLocale(ctx) == locale) return
        val config = res.configuration
        // The resources' own configuration object is changed in place and then applied with
        // updateConfiguration.
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }

    fun getAppLocale(ctx: Context): Locale = ConfigurationCompat.getLocales(ctx.resources.configuration)[0]

    /**
     * Simplified means Chinese with the Hans script, or with no script and an empty, CN or SG
     * country; zh-TW, zh-HK and zh-Hant all count as traditional.
     */
    fun isSimplified(locale: Locale) = locale.language == "zh" &&
        (locale.script == "Hans" || (locale.script.isEmpty() && locale.country in setOf("", "CN", "SG")))

    /** The language code sent to the server: "zh-CN" for simplified Chinese, else "zh-TW". */
    fun getLanguage(): String {
        val ctx = BaseApplication.INSTANCE
        val locale = getUserSetLocale(ctx) ?: getAppLocale(ctx)
        // Any locale that is not simplified, including a non-Chinese one such as en-US, sends
        // zh-TW.
        return if (isSimplified(locale)) "zh-CN" else "zh-TW"
    }
}
