/*
 * Exercises purchases from the VIP centre against a StubServer. The tests cover store prices in
 * NowPlayUtil.mPriceLiveData, a purchase with no success queued ending in a cancel toast, a paid
 * one making the user VIP, the visitor popup, and an order already confirmed on the server but
 * left unconsumed. start logs in through PayKit; stop lets PayKit.finish destroy the activities
 * and stop the server. openVipCentre is the shared entry: it taps the me page's open-VIP button
 * and waits until OpenVipFragment's button shows a US$ price.
 */
package com.tordalin.pay

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.constant.Constant
import com.tordalin.entity.OrderInfoData
import com.tordalin.entity.PayResultEvent
import com.tordalin.entity.PayResultStatus
import com.tordalin.manager.UserManager
import com.tordalin.page
import com.tordalin.pay.PayKit.logIn
import com.tordalin.pay.PayKit.mainActivity
import com.tordalin.pay.PayKit.waitFor
import com.tordalin.pay.PayKit.waitForToast
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.ui.user.UserFragment
import com.tordalin.ui.vip.OpenVipFragment
import com.tjhello.easy.billing.java.BillingEasy
import com.tjhello.lib.billing.base.info.BillingEasyResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf

/** Purchases started from the VIP centre ("me" page → mOpenVipBtn) and run by MainActivity's PayLifeCycleListener. */
@RunWith(RobolectricTestRunner::class)
class PayLifeCycleListenerTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestEnv.server()
        logIn(server)
    }

    @After
    fun stop() = PayKit.finish(server)

    private fun openVipCentre(): Pair<com.tordalin.ui.MainActivity, OpenVipFragment> {
        val activity = mainActivity()
        (page(activity) as UserFragment).binding.mOpenVipBtn.performClick()
        // Waiting for the currency text means prices have loaded, so mPriceLiveData is filled when
        // tests read it.
        return activity to waitFor<OpenVipFragment>(activity) { it.binding.mOpenBtn.text.contains("US$") }
    }

    @Test
    fun pricesShowTheCurrencyAndAnUnpaidPurchaseEndsCancelledOnTheVipPage() {
        val (activity, vip) = openVipCentre()
        val prices = NowPlayUtil.mPriceLiveData.value!!
        assertEquals("US$", prices["vip.month"]!!.currency)
        // Prices are in micros: 4,990,000 divided by 1,000,000 is 4.99, the figure the row shows
        // below.
        assertEquals(4_990_000L, prices["vip.month"]!!.normalMicrosPrice)
        // The VIP contract product is typed as a subscription.
        assertEquals(PayLifeCycleListener.PRICE_TYPE_SUB, prices[Constant.GOOGLE_PAY_ID_VIP_CONTRACT]!!.type)
        val row = vip.binding.mOptionRecyclerView.getChildAt(0)
        assertEquals("US$", row.findViewById<TextView>(R.id.mPriceTagTv).text)
        assertEquals("4.99", row.findViewById<TextView>(R.id.mPriceTv).text)

        // No SUCCESS is queued in BillingEasy here, so the tap ends in a cancel toast and the user
        // stays non-VIP.
        vip.binding.mOpenBtn.performClick()
        waitForToast(activity.getString(R.string.pay_cancel))
        assertTrue(!UserManager.getUser().isVIP)
    }

    @Test
    fun paidVipCardIsGrantedAndTheRefreshedUserIsVip() {
        val (activity, vip) = openVipCentre()
        BillingEasy.setNextPurchaseResult(BillingEasyResult.State.SUCCESS)
        vip.binding.mOpenBtn.performClick()
        waitForToast(activity.getString(R.string.pay_success))
        // VIP status only appears once the user is refreshed from the server, so it is waited for
        // rather than asserted at once.
        TestEnv.idleUntil { UserManager.getUser().isVIP }
        // The remind text must come to include the refreshed user's VIP end date.
        TestEnv.idleUntil { vip.binding.mRemindTv.text.contains(UserManager.getUser().VIPEndDateStr) }
    }

    @Test
    fun visitorChoosesBetweenLoggingInAndPayingAsVisitor() {
        val loggedIn = UserManager.user
        val (activity, vip) = openVipCentre()
        // Waits for the page's own refresh to replace the user object; otherwise that refresh
        // could overwrite the isVisitor flag set next.
        TestEnv.idleUntil { UserManager.user !== loggedIn } // the page's own refresh
        UserManager.user.isVisitor = true
        vip.binding.mOpenBtn.performClick()
        // For a visitor, the tap shows a dialog instead of going straight to the store, and that
        // dialog offers a visible login button.
        TestEnv.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.mLoginBtn).visibility)
        // Paying as a visitor still runs a purchase, and with no SUCCESS queued it ends cancelled.
        popup.findViewById<View>(R.id.mVisitorBtn).performClick()
        waitForToast(activity.getString(R.string.pay_cancel))
    }

    @Test
    fun aPurchaseTheServerHasConfirmedAlready101IsConsumedOnReconnect() {
        val sku = Constant.GOOGLE_PAY_ID_VIP
        // the app confirmed this purchase, then stopped before consuming it
        val orderId = runBlocking {
            // Replays the server steps in order: submit the order, pay it, then acknowledge the
            // store purchase with its token; the order id comes from the first response.
            val order = RxHttp.postJson("Order/PostSubmitOrder").add("productid", "vip_year").add("product_type", "2")
                .add("channel_code", "8").add("productIdGoogle", sku)
                .toAwait(BaseRxHttp.wrapResponseParser<OrderInfoData>(javaTypeOf<OrderInfoData>())).awaitResult().getOrThrow()
            val id = order.order.orderId
            RxHttp.postJson("Payment/PostPayOrder").add("orderid", id).add("channel_code", "8")
                .toAwait(BaseRxHttp.wrapResponseParser<String>(javaTypeOf<String>())).awaitResult().getOrThrow()
            RxHttp.postJson("GooglePay/PostAcknowledgeAppChargeReturnResult").add("productid", sku).add("token", "t1")
                .add("orderid", id).toAwait(BaseRxHttp.wrapResponseParser<Any>(javaTypeOf<Any>())).awaitResult().getOrThrow()
            id
        }
        // Leaves a purchase for the same sku and order id owned but unconsumed in BillingEasy, as
        // the listener will find it on connecting.
        BillingEasy.addUnconsumedOrder("inapp-consumable", sku, orderId)
        val results = mutableListOf<PayResultEvent>()
        // The collector starts before MainActivity, so the PayResultEvent sent during its start-up
        // is not missed.
        val job = ChannelScope().launch {
            for (e in broadcastChannel.openSubscription()) (e.event as? PayResultEvent)?.let { results += it }
        }
        // Starting MainActivity brings up its PayLifeCycleListener, which finds the unconsumed
        // purchase.
        mainActivity()
        TestEnv.idleUntil { results.isNotEmpty() }
        // Cancelled before the asserts so the subscription stops reading the broadcast channel.
        job.cancel()
        // Although the server already confirmed this order, the listener must still produce a
        // single SUCCESS event for it.
        assertEquals(PayResultStatus.SUCCESS, results.single().status)
        assertEquals(orderId, results.single().successData!!.orderId)
    }
}
