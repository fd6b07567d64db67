/*
 * Calls CheckPhoneViewModel's account methods directly and checks what reaches the stored user,
 * the saved preferences and the server. Each test registers a user on a fresh stub server and
 * stores it in UserManager. It then makes one call, waits for the matching LiveData to turn true,
 * and compares fields. The login helper posts straight to the server to set up or confirm state
 * outside the view model. UserManager is cleared before and after each test.
 */
package com.tordalin.ui.phone

import com.lzx.starrysky.utils.md5
import com.tordalin.R
import com.tordalin.SG
import com.tordalin.SG_ID
import com.tordalin.TestEnv
import com.tordalin.emailUser
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import com.tordalin.page
import com.tordalin.phoneUser
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainActivity
import com.tordalin.ui.user.UserFragment
import com.tordalin.utils.preferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf

/** Password change, e-mail binding and e-mail change from their public calls on CheckPhoneViewModel, and BaseFragment.refreshUser(). */
@RunWith(RobolectricTestRunner::class)
class AccountCallsTest {
    private lateinit var server: StubServer
    /**
     * Built directly rather than through a ViewModelProvider; JUnit's per-test instance gives each
     * test its own.
     */
    private val vm = CheckPhoneViewModel()

    @Before
    fun setUp() {
        server = TestEnv.server()
        UserManager.clearUser()
    }

    @After
    fun tearDown() {
        server.stop()
        UserManager.clearUser()
    }

    /**
     * Posts the fields as JSON, parses the wrapped reply as UserInfo and blocks the test thread
     * until it arrives. getOrThrow turns a failed call into a test failure. It is used for any
     * account call that returns a user, not only for log-in.
     */
    private fun login(path: String, vararg fields: Pair<String, String>): UserInfo = runBlocking {
        RxHttp.postJson(path).apply { fields.forEach { add(it.first, it.second) } }
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>())).awaitResult().getOrThrow()
    }

    @Test
    fun changePasswordRemembersItForPhoneAndEmail() {
        UserManager.setUser(phoneUser(server, "81230101"))
        // The bind answer is stored, so the user has both a phone and an e-mail before the change.
        UserManager.setUser(login("User/PostUserBindEmail", "email" to "pat@example.org"))
        vm.postChangePassword("secret2")
        TestEnv.idleUntil { vm.changePassLiveData.value == true }
        // The new password is saved together with the phone, area code and area id.
        assertEquals(listOf("81230101", SG, SG_ID, "secret2"), with(preferences) {
            listOf(loginUserPhone, loginUserAreaCode, loginUserAreaId, loginUserPasswordPhone)
        })
        // The same password is saved for e-mail log-in as well.
        assertEquals(listOf("pat@example.org", "secret2"), listOf(preferences.loginUserEmail, preferences.loginUserPasswordEmail))
        val id = UserManager.getUser().loginId
        // A phone log-in with the MD5 of the new password reaches the same account, so the server
        // took the change.
        assertEquals(id, login("User/PostPasswordLogin", "phone" to "81230101", "password" to "secret2".md5(), "areacode" to SG, "areaId" to SG_ID).loginId)
    }

    @Test
    fun bindEmailStoresTheServersUser() {
        val user = phoneUser(server, "81230102")
        UserManager.setUser(user)
        vm.postUserBindEmail("kim@example.org")
        TestEnv.idleUntil { vm.bindEmailLiveData.value == true }
        // The server's user is stored, with the e-mail added and the number and token kept.
        assertEquals(listOf("kim@example.org", "81230102", user.accessToken),
            UserManager.getUser().run { listOf(email, mobile, accessToken) })
    }

    @Test
    fun changeEmailStoresTheServersUser() {
        val user = emailUser(server, "old@example.org")
        UserManager.setUser(user)
        vm.postSaveEditEmail("new@example.org")
        TestEnv.idleUntil { vm.changeEmailLiveData.value == true }
        assertEquals(listOf("new@example.org", user.accessToken), UserManager.getUser().run { listOf(email, accessToken) })
        // Logging in with the new address reaches the same account.
        assertEquals(user.loginId, login("User/PostEmailLogin", "email" to "new@example.org", "password" to "secret1".md5()).loginId)
    }

    @Test
    fun refreshUserStoresTheServersCurrentUser() {
        val user = phoneUser(server, "81230103")
        UserManager.setUser(user)
        // MainActivity is started so that its user page exists to call refreshUser on.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the e-mail is bound by a call that leaves the stored user as it was
        login("User/PostUserBindEmail", "email" to "lee@example.org")
        assertEquals("", UserManager.getUser().email)
        (page(activity, R.id.nav_host_container) as UserFragment).refreshUser()
        // refreshUser works in the background, so the wait is on the stored e-mail changing.
        TestEnv.idleUntil { UserManager.getUser().email == "lee@example.org" }
        // The refreshed user keeps the same login id, token and number.
        assertEquals(listOf(user.loginId, user.accessToken, "81230103"), UserManager.getUser().run { listOf(loginId, accessToken, mobile) })
    }
}
