/*
 * Follows a WeChat account that has no phone from the log-in page through the bind-phone and code
 * pages. openBindPage launches LoginActivity, taps into the phone log-in page and hands a WeChat
 * code to that page's LoginViewModel. The stub server answers with an account lacking a phone,
 * which sends navigation to the bind page. Pages and the nav controller are looked up again after
 * each step, since navigating changes the fragment on screen.
 */
package com.tordalin.ui.phone

import androidx.lifecycle.ViewModelProvider
import com.tordalin.R
import com.tordalin.SG
import com.tordalin.SG_ID
import com.tordalin.TestEnv
import com.tordalin.idle
import com.tordalin.manager.UserManager
import com.tordalin.nav
import com.tordalin.page
import com.tordalin.phoneUser
import com.tordalin.serverUser
import com.tordalin.stubserver.StubServer
import com.tordalin.tap
import com.tordalin.ui.MainActivity
import com.tordalin.ui.login.LoginActivity
import com.tordalin.ui.login.LoginFragment
import com.tordalin.ui.login.LoginHomeFragment
import com.tordalin.ui.login.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A WeChat user without a phone, sent from the log-in page to bind one. */
@RunWith(RobolectricTestRunner::class)
class BindNewPhoneTest {
    private lateinit var server: StubServer
    private lateinit var activity: LoginActivity
    /**
     * The nav host that every page() and nav() lookup here goes through.
     */
    private val host = R.id.navHostLogin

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

    /** Signs in as a WeChat account with no phone: the log-in page sends it to the bind page. */
    private fun openBindPage(): BindNewPhoneFragment {
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap((page(activity, host) as LoginHomeFragment).binding.mBtnPhone)
        val login = page(activity, host) as LoginFragment
        ViewModelProvider(login)[LoginViewModel::class.java].wechatLogin("wx-bind")
        // The WeChat call runs in the background, so the test waits for the navigation it
        // triggers.
        TestEnv.idleUntil { nav(activity, host).currentDestination!!.id == R.id.bindNewPhoneFragment }
        return page(activity, host) as BindNewPhoneFragment
    }

    @Test
    fun wechatUserBindsAPhoneAndTheCodePageResumesItsCountdown() {
        val phone = "91110001"
        var bindPage = openBindPage()
        bindPage.binding.mEditPhone.setText(phone)
        // Confirming a new number sends a code and opens the code page.
        tap(bindPage.binding.mBtnConfirmBg)
        TestEnv.idleUntil { nav(activity, host).currentDestination!!.id == R.id.bindNewCodeFragment }
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.login_send_code_success), ShadowToast.getTextOfLatestToast())
        // Kept to show that the return trip below sends no second code.
        val code = server.verificationCode(SG, phone)

        // back to the number page 5 s later: confirming again reopens the code page without a new code
        (page(activity, host) as BindNewCodeFragment).binding.mTitleView.leftImg.performClick()
        // Moves the main looper's clock 5 seconds ahead, running the back navigation and the
        // countdown ticks due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Looked up again after the back navigation rather than reusing the earlier reference.
        bindPage = page(activity, host) as BindNewPhoneFragment
        tap(bindPage.binding.mBtnConfirmBg)
        // Read at once with no wait, because the code page opens without a server round trip.
        val codePage = page(activity, host) as BindNewCodeFragment
        // Five seconds after the first send the countdown reads 55s (55 + 5 = 60 at that send), so
        // it kept running from then rather than restarting.
        assertEquals("55s", codePage.binding.tvSendCode.text.toString())
        // The server still holds the first code, so no second one was issued.
        assertEquals(code, server.verificationCode(SG, phone))

        // Filling the code field submits it, so no button is tapped.
        codePage.binding.etCode.setText(code)
        // bound: the log-in page that took the WeChat user opens the main shell
        TestEnv.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.login_bind_success), ShadowToast.getTextOfLatestToast())
        // The code pages are gone, and the log-in page that took the WeChat user is current.
        assertEquals(R.id.loginFragment, nav(activity, host).currentDestination!!.id)
        val user = UserManager.getUser()
        // The stored user has the phone, SG's area code and id, and the bound flag set.
        assertEquals(listOf(phone, SG, SG_ID, true), listOf(user.mobile, user.areaCode, user.areaId, user.isBinded))
        // serverUser() reads the account on the server side, which now has the number.
        assertEquals(phone, serverUser().mobile)
    }

    @Test
    fun aNumberHeldByAnotherAccountIsRefused() {
        // A phone account owns this number before the WeChat account tries to bind it.
        phoneUser(server, "91110002")
        val bindPage = openBindPage()
        bindPage.binding.mEditPhone.setText("91110002")
        tap(bindPage.binding.mBtnConfirmBg)
        TestEnv.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The refusal text comes from the server.
        assertEquals("This phone number is already bound to another account", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.bindNewPhoneFragment, nav(activity, host).currentDestination!!.id)
        // The WeChat account on the server still has no number.
        assertEquals("", serverUser().mobile)
    }
}
