/*
 * Checks PayManageUtil.openManagePage for each subscribeType a user can have. Type 2 starts a view
 * intent to the Play Store subscription page for the app's package, types 1 and 5 show a dialog
 * and start nothing, and type 0 does neither. open stores a UserInfo with the type, builds a plain
 * AppCompatActivity with the app theme set before setup, and calls openManagePage on it.
 */
package com.tordalin.pay

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.tordalin.R
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Managing a subscription depends on the store it was bought in. */
@RunWith(RobolectricTestRunner::class)
class PayManageUtilTest {
    private fun open(subscribeType: Int): AppCompatActivity {
        UserManager.user = UserInfo(subscribeType = subscribeType)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set on the unstarted activity so that setup, and any dialog it shows later, inflate
        // under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        PayManageUtil.openManagePage(activity)
        return activity
    }

    @Test
    fun googleSubscriptionOpensThePlayStorePage() {
        val started = shadowOf(open(2)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.masterwuge.wuge", started.dataString)
        // Type 2 goes straight to the store page and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun appleAndHuaweiSubscriptionsExplainInAPopup() {
        listOf(1, 5).forEach {
            val activity = open(it)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertNull(shadowOf(activity).nextStartedActivity)
            // Dismissed so the next round's isShowing check cannot pass on this dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun noSubscriptionDoesNothing() {
        val activity = open(0)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
