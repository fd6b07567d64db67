/*
 * Exposes app settings, playback state, countdown values, login fields and run data as Kotlin
 * properties, each delegated to a typed helper built over the default SharedPreferences. Every
 * factory method hands that single preferences instance and a default value to its delegate.
 * Object values also get the shared Gson and a runtime Type. Because the preferences are resolved
 * lazily, the first property read or write needs BaseApplication.INSTANCE to be set already.
 */
package com.tordalin.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tordalin.base.BaseApplication
import com.tordalin.ui.run.RunCacheData

class SharedPreferencesUtils {
    /**
     * lazy defers the lookup until first use, so constructing this class does not touch the
     * application context.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE)
    }

    /**
     * One Gson instance is shared by every object-valued delegate.
     */
    private val gson = Gson()

    private fun intPreference(defaultValue: Int = 0): IntPreference {
        return IntPreference(preferences, defaultValue)
    }

    private fun longPreference(defaultValue: Long = 0): LongPreference {
        return LongPreference(preferences, defaultValue)
    }

    private fun booleanPreference(defaultValue: Boolean = false): BooleanPreference {
        return BooleanPreference(preferences, defaultValue)
    }

    private fun floatPreference(defaultValue: Float = 0F): FloatPreference {
        return FloatPreference(preferences, defaultValue)
    }

    private fun stringPreference(defaultValue: String? = null): StringPreference {
        return StringPreference(preferences, defaultValue)
    }

    /**
     * Because the function is inline with a reified T, the anonymous TypeToken subclass captures
     * the concrete type at each call site, for example RunCacheData, instead of an erased T.
     */
    private inline fun <reified T> objectPreference(defaultValue: T): ObjectPreference<T> {
        val type = object : TypeToken<T>() {}.type
        return ObjectPreference(preferences, defaultValue, gson, type)
    }

    /**
     * Each delegate is created once per SharedPreferencesUtils instance, while that instance is
     * being constructed.
     */
    var downloadWifiSwitch by intPreference(0)

    var timerHourIndex by intPreference(0)
    var timerMinuteIndex by intPreference(0)
    var audioCycleMethod by intPreference(1)
    var lrcFontSize by intPreference(1)
    var audioCycleMethodMind by intPreference(1)
    var playState by intPreference(0)

    var lastVersionCode by intPreference(0)

    var isFirstOpen by booleanPreference(true)
    var isFirstOpenCountPage by booleanPreference(true)

    //记录的是点击开始的时间，属于计时器开始计数的时间值
    var countDownStartTime by longPreference(0)

    //剩余需要倒计时的时间
    var countDownLeftTime by intPreference(0)
    var countDownStatus by intPreference(0)
    var countDownSelectMin by intPreference(1)

    var playCourseProductId by stringPreference(null)
    var playCourseProductDetailId by stringPreference(null)
    var playCourseCurrentPosition by longPreference(0L)

    //登录信息
    var accessToken by stringPreference(null)
    var loginUserPhoneCode by stringPreference()
    /**
     * 手机用户名
     */
    var loginUserPhone by stringPreference()
    var loginUserAreaId by stringPreference()
    var loginUserAreaCode by stringPreference()
    /**
     * 手机用户密码
     */
    var loginUserPasswordPhone by stringPreference()

    /**
     * 邮箱用户名
     */
    var loginUserEmail by stringPreference()
    /**
     * 邮箱用户密码
     */
    var loginUserPasswordEmail by stringPreference()

    var emtPlayId by stringPreference(null)

    //跑步悬浮窗
    var isShowService by booleanPreference(false)
    var runPlayVolume by floatPreference(1F)
    var runPlayMusicVolume by floatPreference(1F)
    var runProgressVoiceOpen by booleanPreference(true)
    var runGoCountdownOpen by booleanPreference(true)
    var runEndVoiceOpen by booleanPreference(true)
    var runMusicMethod by intPreference(1)
    /**
     * The default RunCacheData is built once at construction and passed to the delegate along with
     * the Gson instance and the captured type.
     */
    var runCacheData by objectPreference(RunCacheData())

}
