package com.tordalin.entity

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserInfoTest {
    private val gson = Gson()

    @Test
    fun agentComesFromGiftCardAgentNotIsAgent() {
        assertTrue(gson.fromJson("""{"GiftCardAgent":1,"IsAgent":0}""", UserInfo::class.java).isAgent)
        assertFalse(gson.fromJson("""{"GiftCardAgent":0,"IsAgent":1}""", UserInfo::class.java).isAgent)
    }

    @Test
    fun onlySubscribeType2IsGoogle() {
        assertTrue(gson.fromJson("""{"SubscribeType":2}""", UserInfo::class.java).isSubscribeGoogle())
        assertFalse(gson.fromJson("""{"SubscribeType":5}""", UserInfo::class.java).isSubscribeGoogle())
    }

    @Test
    fun renamedPropertiesKeepPascalCaseJsonKeys() {
        val json = gson.toJson(UserInfo(accessToken = "tok", isVIP = true, areaCode = "+65"))
        assertTrue(json.contains("\"AccessToken\":\"tok\""))
        assertTrue(json.contains("\"IsVIP\":true"))
        assertFalse(json.contains("accessToken"))
        val back = gson.fromJson(json, UserInfo::class.java)
        assertEquals("tok", back.accessToken)
        assertEquals("+65", back.areaCode)
        assertTrue(back.isVIP)
    }

    @Test
    fun bothVipEndDateFormsReadTheServerField() {
        val user = gson.fromJson("""{"VIPEndDateStr":"2030-01-01","expiryDate":"2031-01-01"}""", UserInfo::class.java)
        assertEquals("2030-01-01", user.vipEndDateStr)
        assertEquals("2031-01-01", user.getExpiryDate())
    }
}
