package com.tordalin.http.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigInteger
import java.security.MessageDigest

class SendCodeModelUtilTest {
    private fun md5(s: String) =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    @Test
    fun phoneCodeIsSignedWithSaltAndRandom() {
        val m = SendCodeModelUtil.encryptSendCode("91234567", "+65", "area1")
        assertTrue(m.randomnum.matches(Regex("\\d{8}")))
        assertEquals(md5("91234567+65SIGN_SALT_PLACEHOLDER" + m.randomnum), m.encryption)
        assertEquals("area1", m.areaId)
    }

    @Test
    fun emailCodeIsSignedWithSaltAndRandom() {
        val m = SendCodeModelUtil.encryptSendCode("a@b.c")
        assertEquals(md5("a@b.cSIGN_SALT_PLACEHOLDER" + m.randomNum), m.encryption)
    }
}
