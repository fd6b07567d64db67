package com.tordalin

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    @Test
    fun manifestAndResourcesMeetTheAppR() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.tordalin", app.packageName)
        // a library resource, linked into the app's package and read through the library's R
        assertEquals("Navigate home", app.getString(androidx.appcompat.R.string.abc_action_bar_home_description))
    }
}
