/*
 * Drives LoginActivity with Robolectric against a fresh stub server per test, always starting with
 * no stored user. Every action goes through tap or type, which idle the main looper afterwards so
 * click handlers, navigation and toasts have run before the next line. Background requests are
 * awaited with waitFor. Results are read from the nav controller's current and previous
 * destinations, the latest toast or dialog, the next started activity and the saved preferences.
 * The preferences persist across several launch() calls within one test, which the remember checks
 * rely on.
 */
package com.tordalin.ui.login

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tordalin.R
import com.tordalin.SG
import com.tordalin.TestEnv
import com.tordalin.emailUser
import com.tordalin.entity.SortModel
import com.tordalin.manager.UserManager
import com.tordalin.phoneUser
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainActivity
import com.tordalin.utils.preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log-in, registration, password reset, country code and WeChat log-in, from the launcher's first page against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: StubServer
    /**
     * Replaced by every launch(), so all helpers read whichever activity was launched last.
     */
    private lateinit var activity: LoginActivity

    @Before
    fun setUp() {
        server = TestEnv.server()
        // UserManager is shared static state, so a user left by another test is cleared first.
        UserManager.clearUser()
    }

    @After
    fun tearDown() = server.stop()

    private fun launch() {
        activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /**
     * A getter rather than a stored value, so it always follows the nav host of the current
     * activity.
     */
    private val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostLogin) as NavHostFragment).navController

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** A tap reaches the listener only when the view takes clicks, as on a screen. */
    private fun tap(id: Int) {
        val v = activity.findViewById<View>(id)
        // Nothing fails here when the tap is dropped; the asserts that follow show whether the
        // page allowed it.
        if (v.isClickable && v.isEnabled) v.performClick()
        idle()
    }

    /** Focus moves to the field, as a finger's tap moves it, before the text is typed. */
    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id).apply { requestFocus() }.setText(text)
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Waits for a background request to end on a page change, a toast or a started activity. */
    private fun waitFor(done: () -> Boolean) = TestEnv.idleUntil(done = done)

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each poll consumes one
     * started activity and a later call sees the one after it.
     */
    private fun startedMain() = shadowOf(activity).nextStartedActivity?.component?.className == MainActivity::class.java.name

    @Test
    fun passwordLoginOpensMainAndRemembersPhoneAreaPassword() {
        phoneUser(server, "81234567", password = "secret1")
        launch()
        tap(R.id.mBtnPhone)
        // Switches the phone page to password entry; without it, sign-in takes the code route that
        // firstLogInPage follows.
        tap(R.id.mBtnChangePhone)
        type(R.id.mEditPhone, "81234567")
        type(R.id.mEditPasswordPhone, "secret1")
        tap(R.id.mBtnSignIn)
        waitFor { startedMain() }
        assertEquals("81234567", preferences.loginUserPhone)
        assertEquals(SG, preferences.loginUserAreaCode)
        assertEquals("secret1", preferences.loginUserPasswordPhone)

        // A second launch in the same test reads what the first log-in saved, so the fields arrive
        // already filled in.
        launch()
        tap(R.id.mBtnPhone)
        tap(R.id.mBtnChangePhone)
        assertEquals("81234567", text(R.id.mEditPhone))
        assertEquals("secret1", text(R.id.mEditPasswordPhone))
        assertEquals(SG, text(R.id.mTvAreaCode))

        // a tap into the remembered number, then e-mail mode and back: the number still takes a code
        launch()
        tap(R.id.mBtnPhone)
        // Focus only, with no setText, so the remembered number stays exactly as it was.
        activity.findViewById<View>(R.id.mEditPhone).requestFocus()
        // The two switches go to e-mail mode and then back to phone mode.
        tap(R.id.mBtnChangeWay)
        tap(R.id.mBtnChangeWay)
        assertEquals("81234567", text(R.id.mEditPhone))
        // A clickable sign-in button shows the page still accepts the remembered number after the
        // round trip.
        assertEquals(true, activity.findViewById<View>(R.id.mBtnSignIn).isClickable)
    }

    /** Logs a new number in by code, which leads to the first-log-in page. */
    private fun firstLogInPage(phone: String) {
        launch()
        tap(R.id.mBtnPhone)
        type(R.id.mEditPhone, phone)
        tap(R.id.mBtnSignIn)
        waitFor { nav.currentDestination?.id == R.id.loginCodeFragment }
        assertEquals(activity.getString(R.string.login_send_code_success), ShadowToast.getTextOfLatestToast())
        // The stub server keeps each code it sends per area code and number, and !! fails at once
        // if none was sent. No tap follows, because filling the code field is what submits it.
        type(R.id.etCode, server.verificationCode(SG, phone)!!)
        waitFor { nav.currentDestination?.id == R.id.loginFirstFragment }
        // The code page is not kept below the first-log-in page, so back returns to the log-in
        // page rather than to a spent code.
        assertEquals(R.id.loginFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun codeLoginOfNewNumberGoesToFirstLoginPageThenMain() {
        firstLogInPage("87654321")

        type(R.id.mEditName, "Ben")
        type(R.id.mEditPassword1, "secret2")
        type(R.id.mEditPassword2, "secret2")
        tap(R.id.mBtnSignIn)
        waitFor { startedMain() }
        assertEquals("Ben", UserManager.user.nickName)
        // The password chosen on the first-log-in page is the one remembered for phone log-in.
        assertEquals("secret2", preferences.loginUserPasswordPhone)
    }

    @Test
    fun skippingTheFirstLogInPageSavesNoPassword() {
        firstLogInPage("87654329")
        tap(R.id.mJumpBtn)
        waitFor { startedMain() }
        // Skipping sets no password, so nothing is remembered.
        assertNull(preferences.loginUserPasswordPhone)
    }

    private fun register(email: String) {
        launch()
        // On the launcher's first page this button leads to the e-mail registration form that the
        // fields below fill in.
        tap(R.id.mBtnEmail)
        type(R.id.mEditName, "Cora")
        type(R.id.mEditEmail, email)
        type(R.id.mEditPassword, "secret3")
        type(R.id.mEditPassword2, "secret3")
        tap(R.id.mBtnSignIn)
    }

    @Test
    fun emailRegisterOpensMainThenSameEmailShowsUsedPopupLeadingToEmailLogin() {
        register("cora@example.com")
        waitFor { startedMain() }
        assertEquals("cora@example.com", preferences.loginUserEmail)

        register("cora@example.com")
        // Waits for a dialog that holds mCardView, so any other dialog shown on the way does not
        // end the wait.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mCardView) != null }
        val popup = ShadowDialog.getLatestDialog()
        // The popup title is the three string resources joined with nothing between them.
        assertEquals(
            activity.getString(R.string.login_register_email_used1) + activity.getString(R.string.login_register_email_used2) +
                activity.getString(R.string.login_register_email_used3),
            popup.findViewById<TextView>(R.id.mTitleTv).text.toString()
        )
        assertNull(shadowOf(activity).nextStartedActivity)
        // The popup's card leads to e-mail log-in with the address filled in and the password
        // field shown.
        popup.findViewById<View>(R.id.mCardView).performClick()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        // The first page stays below it on the back stack, so back leads there.
        assertEquals(R.id.loginHomeFragment, nav.previousBackStackEntry?.destination?.id)
        assertEquals("cora@example.com", text(R.id.mEditEmail))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mEditPasswordEmailBg).visibility)
    }

    @Test
    fun emailLoginWithWrongPasswordShowsServerMessageAndStays() {
        emailUser(server, "dan@example.com", "secret4", name = "Dan")
        launch()
        // mRegisterText opens the e-mail log-in form used here.
        tap(R.id.mRegisterText)
        type(R.id.mEditEmail, "dan@example.com")
        type(R.id.mEditPasswordEmail, "wrong1")
        tap(R.id.mBtnSignIn)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast shows the server's own error text, not a string resource.
        assertEquals("The e-mail or password is wrong", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The token keeps the value clearUser left in setUp, so the failed attempt stored no user.
        assertEquals("", UserManager.user.accessToken)
    }

    @Test
    fun forgotPasswordByPhoneThenLogInWithNewPassword() {
        phoneUser(server, "82223333", password = "oldpass")
        launch()
        tap(R.id.mBtnPhone)
        tap(R.id.mBtnForgetPassword)
        assertEquals(R.id.loginForgetPhoneFragment, nav.currentDestination?.id)
        type(R.id.mEditPhone, "82223333")
        tap(R.id.mBtnSendCode)
        // The code is sent in the background, so the wait is on the server having recorded it.
        waitFor { server.verificationCode(SG, "82223333") != null }
        type(R.id.mEditCode, server.verificationCode(SG, "82223333")!!)
        type(R.id.mEditPassword1, "newpass")
        type(R.id.mEditPassword2, "newpass")
        tap(R.id.mBtnConfirmBg)
        waitFor { nav.currentDestination?.id == R.id.loginFragment }
        assertEquals(activity.getString(R.string.login_change_pw_success), ShadowToast.getTextOfLatestToast())

        // A successful reset also saves the new password for phone log-in.
        assertEquals("newpass", preferences.loginUserPasswordPhone)
        // Logging in with the new password shows the server took the change, not only the
        // preferences.
        tap(R.id.mBtnChangePhone)
        type(R.id.mEditPhone, "82223333")
        type(R.id.mEditPasswordPhone, "newpass")
        tap(R.id.mBtnSignIn)
        waitFor { startedMain() }
    }

    private val rows: RecyclerView get() = activity.findViewById(R.id.mRecyclerView)

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, and !! turns
     * that into a failure.
     */
    private fun row(i: Int): TextView = rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.tvName)

    /** Opens the picker from the current page and waits for the list. */
    private fun openPicker() {
        tap(R.id.mTvAreaCode)
        assertEquals(R.id.countryCodeFragment, nav.currentDestination?.id)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
    }

    private fun pick(filter: String, expected: String) {
        openPicker()
        type(R.id.mClearEditText, filter)
        // The filter must leave exactly one country, which is then checked and tapped.
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(expected, row(0).text.toString())
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun countryCodeComesBackToThePageThatAskedOnly() {
        launch()
        tap(R.id.mBtnPhone)
        openPicker()
        val bar = activity.findViewById<View>(R.id.mSideBar)
        val letters = 27 // A-Z and #
        // Aims at the middle of H's slot. For example, with a 540-pixel bar, 'H' - 'A' + 0.5 is
        // 7.5 slots, and 540 × 7.5 / 27 = 150.
        val y = bar.height * ('H' - 'A' + 0.5f) / letters
        // One ACTION_DOWN at the bar's horizontal centre, with down time, event time and meta
        // state all zero, is enough to make the side bar jump.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        idle()
        val first = (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals("Hong Kong   +852", row(first).text.toString())
        // The list scrolled to the first country under H, not just to any H row.
        assertEquals(first, (rows.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SortModel).letter == "H" })
        rows.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        idle()
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertEquals("+852", text(R.id.mTvAreaCode))

        // The forgot-password page starts from SG, so the code picked on the log-in page stays
        // with that page.
        tap(R.id.mBtnForgetPassword)
        assertEquals(SG, text(R.id.mTvAreaCode))
        pick("Mal", "Malaysia   +60")
        assertEquals("+60", text(R.id.mTvAreaCode))
        // Going back shows the log-in page still holds +852, so the Malaysia pick belonged to the
        // forgot-password page only.
        nav.navigateUp()
        idle()
        assertEquals("+852", text(R.id.mTvAreaCode))
    }

    @Test
    fun countryListShowsEachCountryOnceAfterTheScreenTurns() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        activity = controller.get()
        tap(R.id.mBtnPhone)
        openPicker()
        // Counted before the recreate, to compare with the rebuilt list.
        val count = rows.adapter!!.itemCount
        // recreate() returns the controller, whose get() is the new activity. The field is
        // replaced so that rows reads the new views.
        activity = controller.recreate().get()
        // the list kept by the page's view model comes back, and the page asks the server again
        val end = System.currentTimeMillis() + 1000
        // A fixed one-second wait gives the repeated server request time to land, because nothing
        // marks duplicates not arriving.
        waitFor { System.currentTimeMillis() > end }
        // The same count means the restored list was not appended to again.
        assertEquals(count, rows.adapter!!.itemCount)
    }

    @Test
    fun emptyOrInvalidPhoneGivesItsToastAndSendsNothing() {
        launch()
        tap(R.id.mBtnPhone)
        tap(R.id.mBtnForgetPassword)
        // An empty number gives the prompt toast without any request.
        tap(R.id.mBtnSendCode)
        assertEquals(activity.getString(R.string.login_phone_num_hit), ShadowToast.getTextOfLatestToast())
        pick("chi", "China   +86") // initials in any case
        // Five digits for +86 is rejected as invalid before any code is sent.
        type(R.id.mEditPhone, "13800")
        tap(R.id.mBtnSendCode)
        assertEquals(activity.getString(R.string.login_edit_right_phone_num), ShadowToast.getTextOfLatestToast())
        // The server never issued a code for that number.
        assertNull(server.verificationCode("+86", "13800"))

        nav.navigateUp()
        idle()
        // Back on the log-in page, clearing the number leaves sign-in not clickable.
        type(R.id.mEditPhone, "")
        assertEquals(false, activity.findViewById<View>(R.id.mBtnSignIn).isClickable)
    }

    @Test
    fun weChatLogInBindsAPhoneOnceThenOpensTheShell() {
        launch()
        tap(R.id.mBtnPhone)
        // An empty WeChat code ends in a failure toast.
        weChat("")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("WeChat authorisation failed, please try again", ShadowToast.getTextOfLatestToast())

        weChat("wx-code-1")
        waitFor { nav.currentDestination?.id == R.id.bindNewPhoneFragment }
        type(R.id.mEditPhone, "91110003")
        tap(R.id.mBtnConfirmBg)
        waitFor { nav.currentDestination?.id == R.id.bindNewCodeFragment }
        // The code the server sent to the number finishes the bind.
        type(R.id.etCode, server.verificationCode(SG, "91110003")!!)
        waitFor { startedMain() }

        // A fresh launch with the same WeChat code goes straight to main, because the account now
        // has a phone.
        launch()
        tap(R.id.mBtnPhone)
        weChat("wx-code-1")
        waitFor { startedMain() }
    }

    /** WeChat's sign-in answer hands its code to the log-in page's view model. */
    private fun weChat(code: String) {
        // The nav host's primary navigation fragment is the page on screen, which at this point is
        // the log-in page.
        val page = activity.supportFragmentManager.findFragmentById(R.id.navHostLogin)!!.childFragmentManager.primaryNavigationFragment!!
        // ViewModelProvider with the page as owner returns the same view model instance the page
        // uses, so the result reaches the page's observers.
        ViewModelProvider(page)[LoginViewModel::class.java].wechatLogin(code)
        idle()
    }
}
