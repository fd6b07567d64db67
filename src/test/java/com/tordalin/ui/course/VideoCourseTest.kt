/*
 * Tests a video course opened with openCourse("1", "p_breath") against a StubServer. The free
 * video launches FullScreenActivity, while a locked one opens the VIP type sheet unless it belongs
 * to a breath course. Full screen shows viewer counts, favourites and a share link that counts
 * shares. Robolectric records started activities without launching them, so watchFreeVideo clicks
 * the first of three rows, takes the recorded intent and builds FullScreenActivity from it.
 * tearDown stops the server and clears any user a test logged in.
 */
package com.tordalin.ui.course

import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.emailUser
import com.tordalin.manager.UserManager
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainHost
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.ui.offline.FullScreenActivity
import com.tordalin.utils.language.LocaleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class VideoCourseTest {
    private lateinit var server: StubServer
    private lateinit var main: MainHost

    @Before
    fun setUp() {
        server = TestEnv.server()
        main = MainHost()
        main.page.openCourse("1", "p_breath")
        TestEnv.idleUntil { main.nav.currentDestination?.id == R.id.videoFragment }
    }

    @After
    fun tearDown() {
        server.stop()
        UserManager.clearUser()
    }

    /** Opens the free video of the list full screen, as the app starts it. */
    private fun watchFreeVideo(): FullScreenActivity {
        main.click(main.list(rows = 3), 0)
        // peek waits without consuming the intent; the next line takes it, so later checks see an
        // empty queue.
        TestEnv.idleUntil { shadowOf(main.activity).peekNextStartedActivity() != null }
        val started = shadowOf(main.activity).nextStartedActivity
        assertEquals(FullScreenActivity::class.java.name, started.component!!.className)
        // The click also sets NowPlayUtil's current video to the first item.
        assertEquals("pd_breath_1", NowPlayUtil.currentVideoData.value!!.productDetailId)
        return Robolectric.buildActivity(FullScreenActivity::class.java, started).setup().get()
    }

    @Test
    fun freeVideoOpensFullScreen() {
        val video = watchFreeVideo()
        assertEquals("Breathing Videos·Box breathing", video.findViewById<TextView>(R.id.mTitleTv).text)
    }

    @Test
    fun viewerAvatarsRunWithNoViewersYetAndStopWhenThePageCloses() {
        // mHandler is private, so it is read by reflection; pending messages with what 0 show
        // whether the repeating viewer work is scheduled.
        val handler = FullScreenActivity::class.java.getDeclaredField("mHandler").apply { isAccessible = true }
        val alone = watchFreeVideo() // no one logged in has watched it: the server lists no viewers
        TestEnv.idleUntil { alone.findViewById<TextView>(R.id.mUserCountTvSmall).text == "0 people watching" }
        // Five seconds of main-looper time pass, after which no message 0 may be pending while no
        // one is watching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse((handler.get(alone) as Handler).hasMessages(0))

        // With an account logged in, the server's viewer count becomes one.
        UserManager.setUser(emailUser(server, "cy@example.org"))
        val video = watchFreeVideo()
        TestEnv.idleUntil { video.findViewById<TextView>(R.id.mUserCountTvSmall).text == "1 people watching" }
        assertTrue((handler.get(video) as Handler).hasMessages(0))
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(video)
        // Destroying the page must remove the pending message, so nothing keeps running after it
        // closes.
        assertFalse((handler.get(video) as Handler).hasMessages(0))
    }

    @Test
    fun lockedVideoOpensTheVipSheetInstead() {
        main.click(main.list(rows = 3), 1)
        TestEnv.idleUntil { main.nav.currentDestination?.id == R.id.openVipTypeFragment }
        assertNull(shadowOf(main.activity).nextStartedActivity)
    }

    @Test
    fun lockedVideoOfABreathCourseOpensFullScreen() {
        // Type "7" with isBreath opens the locked second video full screen rather than the VIP
        // sheet.
        main.page.openCourse("7", "p_breath", productDetailId = "pd_breath_2", isBreath = true)
        TestEnv.idleUntil { shadowOf(main.activity).peekNextStartedActivity() != null }
        assertEquals(FullScreenActivity::class.java.name, shadowOf(main.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteTogglesWithTheServersCount() {
        UserManager.setUser(emailUser(server, "ann@example.org"))
        val video = watchFreeVideo()
        val count = video.findViewById<TextView>(R.id.mFavorTvSmall)
        // The server's count is 30 before any tap; each tap moves it by one and toggles the
        // selected state.
        assertEquals("30", count.text)
        video.findViewById<View>(R.id.mLinFavorSmall).performClick()
        TestEnv.idleUntil { count.text == "31" }
        assertTrue(video.findViewById<View>(R.id.mFavorImageSmall).isSelected)
        video.findViewById<View>(R.id.mLinFavorSmall).performClick()
        TestEnv.idleUntil { count.text == "30" }
    }

    @Test
    fun copiedShareLinkCarriesTheCurrentLanguageAndCountsTheShare() {
        // The locale is set before the video opens, so the link built later carries zh-CN.
        LocaleUtils.setAppLocale(RuntimeEnvironment.getApplication(), Locale.SIMPLIFIED_CHINESE)
        val video = watchFreeVideo()
        video.findViewById<View>(R.id.mLinShareSmall).performClick()
        // The share dialog's copy button puts the link on the clipboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mCopyButton).performClick()
        val clip = video.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.endsWith("h5_videonewShare?invite_id=pd_breath_1&language=zh-CN"))
        val shares = video.findViewById<TextView>(R.id.mShareTvSmall)
        // Copying also reports a share, so the count is waited on until it reads 13.
        TestEnv.idleUntil { shares.text == "13" }
    }
}
