/*
 * Tests custom views hosted in a bare AppCompatActivity, each test getting its own activity. It
 * checks that AgreementTextView's clickable spans open WebActivity with the service and privacy
 * URLs. It checks that AppUpdatePopup sends an optional update to the Play Store app, and that a
 * forced one hides close and exits when dismissed. Last, it checks that PerfectTimeWeekView's JSON
 * result follows its initial date and wheels turned with synthetic touch events.
 */
package com.tordalin.widget

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tordalin.R
import com.tordalin.constant.Constant
import com.tordalin.entity.VersionData
import com.tordalin.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun agreementLinksOpenServiceAndPrivacyPages() {
        val text = AgreementTextView(activity).findViewById<TextView>(R.id.mRemindTv)
        val spanned = text.text as Spanned
        // Each span is clicked in turn and its intent popped right away, so the list pairs each
        // link's own text with the URL it opened, in span order.
        val pages = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).map {
            it.onClick(text)
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, started.component!!.className)
            spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) to started.getStringExtra("extra_url")
        }
        // The service link must come before the privacy link in the text.
        assertEquals(listOf(app.getString(R.string.login_service) to Constant.urlService(),
            app.getString(R.string.login_privacy) to Constant.urlPrivacy()), pages)
    }

    @Test
    fun updatePopupSendsToThePlayStore() {
        // The last VersionData argument is false here and true in the forced-update test, whose
        // popup hides the close button.
        val popup = AppUpdatePopup(activity, VersionData("2.0.0", "Faster start", false)).show()
        assertEquals("2.0.0", popup.findViewById<TextView>(R.id.mVersionNameTv).text)
        assertTrue(popup.findViewById<View>(R.id.mCloseBtn).isShown)
        popup.findViewById<View>(R.id.mUpdateBtn).performClick()
        // The market intent is read from the application's shadow, not the activity's.
        val market = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals(Uri.parse("market://details?id=com.masterwuge.wuge"), market.data)
        // Pinning the package to com.android.vending directs the intent to the Play Store app.
        assertEquals("com.android.vending", market.`package`)
    }

    @Test
    fun forcedUpdateHidesCloseAndClosesTheAppOnDismiss() {
        val popup = AppUpdatePopup(activity, VersionData("2.0.0", "Required", true)).show()
        assertFalse(popup.findViewById<View>(R.id.mCloseBtn).isShown)
        @Suppress("DEPRECATION", "removal")
        val exit = try {
            // System.exit would end the test JVM. This manager lets every other permission check
            // pass and turns exit into a SecurityException whose message carries the status.
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) = throw SecurityException("exit $status")
            })
            popup.dismiss()
            // Reaching this line means dismiss never called exit, which leaves exit null and fails
            // the assertion below.
            null
        } catch (e: SecurityException) {
            e.message
        } finally {
            // The manager is removed in finally so later tests run without it, whether or not an
            // exit happened.
            System.setSecurityManager(null)
        }
        assertEquals("exit 0", exit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun weekTimeResultFollowsTheChosenDayAndTheTurnedWheels() {
        val view = PerfectTimeWeekView(activity)
        activity.setContentView(view)
        // The day is given as Calendar.TUESDAY, which is 3, yet the expected JSON reports weekday
        // 2, while hour 7 and minute 5 come back as the strings "7" and "5".
        view.initDate(7, 5, Calendar.TUESDAY)
        assertEquals("""{"remindtype":2,"weekday":2,"remindhour":"7","remindminute":"5"}""", view.getResult().toString())

        // Letting the looper run first gives the wheels a laid-out height, which the drag
        // distances below are computed from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The gesture is a down at the wheel's centre, then a move and an up shifted by rows times
        // one seventh of the height. A positive count drags up and a negative one drags down.
        fun turn(wheel: Int, rows: Int) = view.findViewById<SWheelView2>(wheel).run {
            val y = height / 2f
            val to = y - rows * height / 7f
            val t = SystemClock.uptimeMillis()
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
                dispatchTouchEvent(MotionEvent.obtain(t, t, action, width / 2f, at, 0))
            }
        }
        turn(R.id.hourView, 2)
        turn(R.id.dayView, -1)
        // Two hour rows move 7 to 9, and the day wheel turned by -1 moves weekday 2 to 3. The
        // minute is untouched and stays 5.
        assertEquals("""{"remindtype":2,"weekday":3,"remindhour":"9","remindminute":"5"}""", view.getResult().toString())
    }
}
