/*
 * Tests two ways of buying VIP against a StubServer, with PayKit handling login before each test
 * and cleanup after. In the first, a VIP-locked course video opened from UserFragment brings up
 * OpenVipTypeFragment. In the second, OpenVipTypeActivity is built from the intent its start
 * helper sends. Both wait for a "US$" price on the buy button, set BillingEasy's next purchase to
 * SUCCESS, tap, and wait for the pay_success toast. They then poll until the stored user counts as
 * VIP.
 */
package com.tordalin.ui.vip

import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.manager.UserManager
import com.tordalin.page
import com.tordalin.pay.PayKit
import com.tordalin.pay.PayKit.mainActivity
import com.tordalin.pay.PayKit.waitFor
import com.tordalin.pay.PayKit.waitForToast
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.user.UserFragment
import com.tjhello.easy.billing.java.BillingEasy
import com.tjhello.lib.billing.base.info.BillingEasyResult
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A VIP-limited video on the course path, and the VIP activity from its start. */
@RunWith(RobolectricTestRunner::class)
class OpenVipTypeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestEnv.server()
        PayKit.logIn(server)
    }

    @After
    fun stop() = PayKit.finish(server)

    @Test
    fun lockedVipVideoOpensTheVipSheetAndBuyingItUnlocksVip() {
        val activity = mainActivity()
        (page(activity) as UserFragment).openCourse("7", "p_breath", productDetailId = "pd_breath_2")
        // The button shows a US$ price only after the products load, and tapping earlier would
        // find nothing to buy.
        val sheet = waitFor<OpenVipTypeFragment>(activity) { it.binding.mOpenBtn.text.contains("US$") }
        BillingEasy.setNextPurchaseResult(BillingEasyResult.State.SUCCESS)
        sheet.binding.mOpenBtn.performClick()
        waitForToast(activity.getString(R.string.pay_success))
        waitFor<UserFragment>(activity)
        // The VIP flag may change after the toast and the return to the user page, so it is polled
        // rather than asserted once.
        TestEnv.idleUntil { UserManager.getUser().isVIP }
    }

    @Test
    fun vipActivityFromItsStartSellsVip() {
        val main = mainActivity()
        OpenVipTypeActivity.start(main, "4")
        // Robolectric does not launch the started activity; the recorded intent is taken so the
        // activity can be built with the same extras, including the "4" passed to start.
        val intent = shadowOf(main).nextStartedActivity
        val vip = PayKit.start(Robolectric.buildActivity(OpenVipTypeActivity::class.java, intent))
        TestEnv.idleUntil { vip.binding.mOpenBtn.text.contains("US$") }
        BillingEasy.setNextPurchaseResult(BillingEasyResult.State.SUCCESS)
        vip.binding.mOpenBtn.performClick()
        waitForToast(vip.getString(R.string.pay_success))
        TestEnv.idleUntil { UserManager.getUser().isVIP }
        assertTrue(vip.binding.mRemindTv.text.isNotEmpty())
    }
}
