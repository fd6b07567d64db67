/*
 * Checks that UserManager persists the user. A user set in memory survives a simulated restart
 * because it is read back from disk, and clearUser empties both copies. The phone-code login cache
 * drops a saved password when the login target changes. freshStart nulls the private mUser field
 * by reflection, so the next read must go to storage; setUp runs it so each test starts with
 * nothing in memory.
 */
package com.tordalin.manager

import com.tordalin.entity.UserInfo
import com.tordalin.utils.preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    /** What a new process holds: nothing in memory, only what ACache has on disk. */
    private fun freshStart() = UserManager::class.java.getDeclaredField("mUser")
        .apply { isAccessible = true }.set(UserManager, null)

    @Before
    fun setUp() = freshStart()

    @Test
    fun userIsKeptAcrossAFreshStartAndGoneAfterClear() {
        // Assigning user stores it; after freshStart these values can only come from the disk
        // copy.
        UserManager.user = UserInfo().apply { accessToken = "token-1"; nickName = "Ann" }
        freshStart()
        assertEquals("token-1", UserManager.user.accessToken)
        assertEquals("Ann", UserManager.getUser().nickName)

        UserManager.clearUser()
        // After clearing, user is still readable but holds an empty access token, both in memory
        // and after another fresh start.
        assertEquals("", UserManager.user.accessToken)
        freshStart()
        assertEquals("", UserManager.user.accessToken)
    }

    @Test
    fun phoneCodeLoginClearsSavedPasswordOnlyWhenPhoneOrAreaChanged() {
        UserManager.loginCachePhonePassword("86", "1", "13800000000", "secret")
        UserManager.loginCachePhoneCode("86", "1", "13800000000")
        assertEquals("secret", preferences.loginUserPasswordPhone)

        // Same phone but a different area code and area id: the saved password is removed.
        UserManager.loginCachePhoneCode("852", "2", "13800000000")
        assertNull(preferences.loginUserPasswordPhone)

        UserManager.loginCachePhonePassword("86", "1", "13800000000", "secret")
        // Same area but a different phone: the password is removed as well, and the new phone
        // replaces the stored one.
        UserManager.loginCachePhoneCode("86", "1", "13900000000")
        assertNull(preferences.loginUserPasswordPhone)
        assertEquals("13900000000", preferences.loginUserPhone)
    }
}
