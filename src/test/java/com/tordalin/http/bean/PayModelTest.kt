package com.tordalin.http.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PayModelTest {
    @Test
    fun onlyAVipAloneJumpsToTheVipPage() {
        assertTrue(PayModel(goodsVip = PayModelVipItem("vip", null, 0f, "4")).isJumpVip)
        assertFalse(PayModel(goodsVip = PayModelVipItem("vip"), goodsCourse = PayModelItem("c")).isJumpVip)
        assertFalse(PayModel(goodsCourse = PayModelItem("c")).isJumpVip)
    }

    @Test
    fun vipTypeIsWhatCallersPassAsNum() {
        assertEquals("1", PayModelVipItem("vip", num = "1").vipType)
        assertEquals("4", PayModelVipItem("vip", null, 0f, "4").vipType)
    }

    @Test
    fun superCourseTypes() {
        listOf("10", "11", "12").forEach { assertTrue(PayProductType.isSuperCourse(it)) }
        listOf("1", "2", "8").forEach { assertFalse(PayProductType.isSuperCourse(it)) }
    }
}
