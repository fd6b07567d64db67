/*
 * Tests buying a gift card from the user page's mCardGift entry, with PayKit logging in against a
 * StubServer before each test and PayKit.finish tearing it down after. waitFor<T> waits for the
 * page of type T, optionally until a condition on it holds. The test swipes the banner to the
 * second card, primes BillingEasy with a successful purchase and buys it. It then copies the share
 * link built from the order id shown on the set page. Last, it checks that the card appears under
 * my cards and, once the user is a gift card agent, under the agent list with the same order id.
 */
package com.tordalin.ui.vip

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.constant.Constant
import com.tordalin.manager.UserManager
import com.tordalin.page
import com.tordalin.pay.PayKit
import com.tordalin.pay.PayKit.mainActivity
import com.tordalin.pay.PayKit.waitFor
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.user.UserFragment
import com.tjhello.easy.billing.java.BillingEasy
import com.tjhello.lib.billing.base.info.BillingEasyResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the "me" page (mCardGift): buy a gift card, pass its link on, find it under "my cards". */
@RunWith(RobolectricTestRunner::class)
class GiftCardFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = TestEnv.server()
        PayKit.logIn(server)
    }

    @After
    fun stop() = PayKit.finish(server)

    /**
     * Only the first row is read; callers wait for exactly one row first.
     */
    private fun rowText(list: androidx.recyclerview.widget.RecyclerView, id: Int) =
        list.getChildAt(0).findViewById<TextView>(id).text.toString()

    @Test
    fun boughtGiftCardIsSharedByLinkAndListedUnderMyCards() {
        val activity = mainActivity()
        (page(activity) as UserFragment).binding.mCardGift.performClick()
        // Prices arrive after the page opens, so the wait is for a price text starting with "US$"
        // instead of the empty initial text.
        val shop = waitFor<GiftCardFragment>(activity) { it.binding.mPriceTv.text.startsWith("US$") }
        assertEquals("1/2", shop.binding.mIndexTv.text.toString())
        assertEquals("US$4.99", shop.binding.mPriceTv.text.toString())
        // one swipe to the second card: the card on screen is the one bought
        shop.binding.mBanner.viewPager2.apply { beginFakeDrag(); fakeDragBy(-width * 0.6f); endFakeDrag() }
        TestEnv.idleUntil { shop.binding.mIndexTv.text.toString() == "2/2" }
        assertEquals("US$29.99", shop.binding.mPriceTv.text.toString())
        // The purchase result is set before the tap, so the billing call that the tap starts
        // reports success.
        BillingEasy.setNextPurchaseResult(BillingEasyResult.State.SUCCESS)
        shop.binding.mOpenBtn.performClick()

        val set = waitFor<GiftCardSetFragment>(activity)
        assertEquals(activity.getString(R.string.buy_success), ShadowToast.getTextOfLatestToast())
        assertEquals("12-month VIP", set.binding.mTitleTv.text)
        // The order id shown on the set page is kept to check both the share link and the agent
        // list.
        val orderId = set.binding.mUserNameTv.text.toString()
        set.binding.mTitleView.rightImg.performClick()
        // The copy button belongs to the dialog opened by the title bar's right image, so it is
        // found on the latest dialog, not on the page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mCopyButton).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(Constant.urlShareGiftVip(orderId), clipboard.primaryClip!!.getItemAt(0).text)

        set.binding.mTitleView.leftImg.performClick()
        waitFor<GiftCardFragment>(activity).binding.mTitleView.rightTv.performClick()
        val mine = waitFor<MyGiftCardFragment>(activity) { it.binding.mRecyclerView.childCount == 1 }
        assertEquals("12-month VIP", rowText(mine.binding.mRecyclerView, R.id.mNameTv))
        assertEquals("Not received yet", rowText(mine.binding.mRecyclerView, R.id.mStatusTv))

        // With GiftCardAgent set to 1, the same title button is expected to open the agent list
        // instead of my cards.
        UserManager.user.GiftCardAgent = 1
        mine.binding.mTitleView.leftImg.performClick()
        waitFor<GiftCardFragment>(activity).binding.mTitleView.rightTv.performClick()
        val agent = waitFor<MyGiftCardAgentFragment>(activity) { it.binding.mRecyclerView.childCount == 1 }
        assertEquals(orderId, rowText(agent.binding.mRecyclerView, R.id.mOrderIdTv))
    }
}
