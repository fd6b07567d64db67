/*
 * Checks that encryptSendCode signs a request as the MD5 of the target, the phone's area code when
 * given, a fixed salt and the random number it draws.
 */
package com.tordalin.http.bean

import com.lzx.starrysky.utils.md5
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SendCodeModelUtilTest {
    @Test
    fun phoneCodeIsSignedWithSaltAndRandom() {
        val m = SendCodeModelUtil.encryptSendCode("91234567", "+65", "area1")
        // The random part must be exactly eight digits; the expected signature is rebuilt from the
        // model's own value, so no fixed seed is needed.
        assertTrue(m.randomnum.matches(Regex("\\d{8}")))
        assertEquals(("91234567+65SIGN_SALT_PLACEHOLDER" + m.randomnum).md5(), m.encryption)
        assertEquals("area1", m.areaId)
    }

    @Test
    fun emailCodeIsSignedWithSaltAndRandom() {
        val m = SendCodeModelUtil.encryptSendCode("a@b.c")
        assertEquals(("a@b.cSIGN_SALT_PLACEHOLDER" + m.randomNum).md5(), m.encryption)
    }
}
