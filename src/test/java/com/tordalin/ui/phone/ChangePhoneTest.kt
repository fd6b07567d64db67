/*
 * Tests changing the bound phone number in MainActivity against a StubServer from
 * TestEnv.server(). The path runs from the user page through settings and the bind page to
 * checking the old number, where a wrong code is rejected before the right one is accepted. It
 * then picks +852 on the country page and binds a new number with the code the server issued.
 * setUp and tearDown both clear UserManager's user, so each test begins from the same logged-out
 * state whatever ran before. The final checks require the page, the ACache copy and the server's
 * user to agree on mobile, area code and area id.
 */
package com.tordalin.ui.phone

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tordalin.R
import com.tordalin.SG
import com.tordalin.TestEnv
import com.tordalin.entity.SortModel
import com.tordalin.entity.UserInfo
import com.tordalin.idle
import com.tordalin.manager.UserManager
import com.tordalin.nav
import com.tordalin.page
import com.tordalin.phoneUser
import com.tordalin.row
import com.tordalin.serverUser
import com.tordalin.stubserver.StubServer
import com.tordalin.tap
import com.tordalin.ui.MainActivity
import com.tordalin.ui.login.CountryCodeFragment
import com.tordalin.ui.user.BindFragment
import com.tordalin.ui.user.UserFragment
import com.tordalin.utils.ACache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The "me" page → account page → change the bound phone (check the old number, bind a new one). */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    private lateinit var server: StubServer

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

    @Test
    fun changeTheBoundPhoneAfterAWrongCode() {
        val old = "81230001"
        val new = "61230001"
        // The logged-in user is bound to the old number, which is why the check page is expected
        // to show it already filled in.
        UserManager.setUser(phoneUser(server, old))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val host = R.id.nav_host_container
        tap((page(activity, host) as UserFragment).binding.setting)
        tap((page(activity, host) as BindFragment).binding.llBindTel)
        tap((page(activity, host) as ChangePhoneFragment).binding.mBtnConfirm)

        val check = page(activity, host) as CheckPhoneFragment
        assertEquals(old, check.binding.mEditPhone.text.toString())
        tap(check.binding.mBtnSendCode)
        // Sending the code does not finish within the tap, so the test polls until the server
        // holds a code for SG plus the old number before reading it.
        TestEnv.idleUntil { server.verificationCode(SG, old) != null }
        val code = server.verificationCode(SG, old)
        // The wrong code is always different from the issued one: a server code of 482913 makes
        // the test enter 000000, and only an issued 000000 makes it enter 111111.
        check.binding.mEditCode.setText(if (code == "000000") "111111" else "000000")
        tap(check.binding.mBtnConfirmBg)
        TestEnv.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast())
        // A rejected code must leave the user on the check page, not move on to binding.
        assertEquals(R.id.checkPhoneFragment, nav(activity, host).currentDestination!!.id)
        check.binding.mEditCode.setText(code)
        tap(check.binding.mBtnConfirmBg)
        TestEnv.idleUntil { nav(activity, host).currentDestination!!.id == R.id.bindPhoneFragment }

        // the new number is in Hong Kong: picked on the country page
        var bind = page(activity, host) as BindPhoneFragment
        tap(bind.binding.mTvAreaCode)
        val list = (page(activity, host) as CountryCodeFragment).binding.mRecyclerView
        // The cast exposes the rows as SortModel, so their code and areaId can be read further
        // down.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<SortModel, *>
        // The country list fills in after the page opens, so rows are searched only once the
        // adapter has data.
        TestEnv.idleUntil { adapter.data.isNotEmpty() }
        // indexOfFirst gives -1 when no row carries +852.
        val hk = adapter.data.indexOfFirst { it.code == "+852" }
        row(list, hk).performClick()
        idle()
        // The bind page is looked up again after returning from the country page, rather than
        // relying on the reference taken before it.
        bind = page(activity, host) as BindPhoneFragment
        assertEquals("+852", bind.binding.mTvAreaCode.text.toString())
        bind.binding.mEditPhone.setText(new)
        tap(bind.binding.mBtnSendCode)
        TestEnv.idleUntil { server.verificationCode("+852", new) != null }
        bind.binding.mEditCode.setText(server.verificationCode("+852", new))
        tap(bind.binding.mBtnConfirmBg)
        // A successful bind is expected to return all the way to the bind overview page.
        TestEnv.idleUntil { nav(activity, host).currentDestination!!.id == R.id.bindFragment }

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.edit_success), ShadowToast.getTextOfLatestToast())
        assertEquals(new, (page(activity, host) as BindFragment).binding.mTvTel.text.toString())
        // The area id comes from the picked row, so the check holds whatever id the country list
        // gives Hong Kong.
        val hkId = adapter.data[hk].areaId
        // The user is read back from the app's ACache under "user_key" to prove the change was
        // saved locally, not just shown.
        val stored = ACache.get(activity).getAsObject("user_key") as UserInfo
        assertEquals(listOf(new, "+852", hkId), listOf(stored.mobile, stored.areaCode, stored.areaId))
        val onServer = serverUser()
        assertEquals(listOf(new, "+852", hkId), listOf(onServer.mobile, onServer.areaCode, onServer.areaId))
    }
}
