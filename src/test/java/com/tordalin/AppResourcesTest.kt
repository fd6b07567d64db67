package com.tordalin

import com.tordalin.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {
    @Test
    fun manifestAndResourcesMeetTheAppR() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        assertEquals("com.tordalin", app.packageName)
        assertEquals(app.getString(R.string.common_error_net), BaseApplication.INSTANCE.getString(R.string.common_error_net))
        assertTrue(app.getString(R.string.common_error_net).isNotBlank())
        // a library resource, linked into the app's package and read through the library's R
        assertEquals("Navigate home", app.getString(androidx.appcompat.R.string.abc_action_bar_home_description))
    }
}
