/*
 * Keeps send times in memory only, keyed by the area code joined to the phone. elapsedRealtime
 * keeps them unaffected by changes to the wall clock.
 */
package com.tordalin.ui.login

import android.os.SystemClock

/**
 * 记录每个区号+手机号的验证码倒计时（60 秒），再次进入验证码页面时继续之前的倒计时
 */
object MessageCodeManager {
    private const val COUNTDOWN_TIME = 60 * 1000L

    private val codeDataMap = HashMap<String, Long>()

    class CodeCountdownData(val leftCountdownTime: Long)

    fun addMessageCodeData(areaCode: String, phone: String) {
        // Sending again restarts the 60 seconds for that number.
        codeDataMap[areaCode + phone] = SystemClock.elapsedRealtime()
    }

    /**
     * 倒计时未结束时返回剩余时间，否则返回 null
     */
    fun getCodeCountdownData(areaCode: String, phone: String): CodeCountdownData? {
        val sendTime = codeDataMap[areaCode + phone] ?: return null
        // A code sent 15 seconds ago gives 60000 - 15000 = 45000 ms left.
        val left = COUNTDOWN_TIME - (SystemClock.elapsedRealtime() - sendTime)
        if (left <= 0) {
            // Expired entries are removed when they are looked up.
            codeDataMap.remove(areaCode + phone)
            return null
        }
        return CodeCountdownData(left)
    }
}
