/*
 * Drives a course purchase end to end under Robolectric. start gets a StubServer, logs in through
 * PayKit and registers the test on the default EventBus. stop unregisters it before PayKit.finish
 * tears down the activity and server, so confirmed only collects ConfirmOrderEvents raised during
 * this test. The test opens a locked track from the me page, taps the first pay option with
 * BillingEasy set to succeed, then waits for the success toast and the return to the me page.
 */
package com.tordalin.pay

import android.view.View
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.event.ConfirmOrderEvent
import com.tordalin.page
import com.tordalin.pay.PayKit.mainActivity
import com.tordalin.pay.PayKit.waitFor
import com.tordalin.pay.PayKit.waitForToast
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.pay.PayFragment
import com.tordalin.ui.user.UserFragment
import com.tjhello.easy.billing.java.BillingEasy
import com.tjhello.lib.billing.base.info.BillingEasyResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A locked track on the course path opens the pay sheet, which buys the course. */
@RunWith(RobolectricTestRunner::class)
class CoursePayTest {
    private lateinit var server: StubServer
    /**
     * Product ids in the order their ConfirmOrderEvents arrive; the test expects exactly one
     * entry.
     */
    private val confirmed = mutableListOf<String?>()

    @Subscribe
    fun on(event: ConfirmOrderEvent) {
        confirmed += event.productId
    }

    @Before
    fun start() {
        server = TestEnv.server()
        PayKit.logIn(server)
        EventBus.getDefault().register(this)
    }

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        PayKit.finish(server)
    }

    @Test
    fun lockedTrackOpensThePaySheetAndBuysTheCourse() {
        val activity = mainActivity()
        (page(activity) as UserFragment).openCourse("8", "p_sleep", productDetailId = "pd_sleep_2")
        // Waits for a shown PayFragment whose list has more than one child, so the first row and
        // its button exist before the click.
        val sheet = waitFor<PayFragment>(activity) { it.binding.mRecyclerView.childCount > 1 }
        // Must be queued before the click, since it decides how the next purchase ends.
        BillingEasy.setNextPurchaseResult(BillingEasyResult.State.SUCCESS)
        sheet.binding.mRecyclerView.getChildAt(0).findViewById<View>(R.id.mButton).performClick()
        waitForToast(activity.getString(R.string.pay_success))
        // Exactly one confirmation, for the course's own product id.
        assertEquals(listOf("p_sleep"), confirmed)
        // After a successful purchase, the shown page returns to UserFragment.
        waitFor<UserFragment>(activity)
    }
}
