/*
 * Checks PayProductType.isSuperCourse: product types "10", "11" and "12" count as super courses,
 * while "1", "2" and "8" do not.
 */
package com.tordalin.http.bean

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PayModelTest {
    @Test
    fun superCourseTypes() {
        listOf("10", "11", "12").forEach { assertTrue(PayProductType.isSuperCourse(it)) }
        listOf("1", "2", "8").forEach { assertFalse(PayProductType.isSuperCourse(it)) }
    }
}
