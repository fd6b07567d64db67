/*
 * Opens a super-product course through the me page's openCourse and tests its track list. The
 * first track after the header plays and shows the mini player, the second is refused with a
 * toast, and share offers the course link. setUp waits until navigation reaches
 * conchCourseFragment. tearDown pauses StarrySky, since its player outlives the test, and then
 * stops the server.
 */
package com.tordalin.ui.conch

import android.content.Intent
import android.view.View
import com.lzx.starrysky.StarrySky
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.constant.Constant
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConchCourseTest {
    private lateinit var server: StubServer
    private lateinit var main: MainHost

    @Before
    fun setUp() {
        server = TestEnv.server()
        main = MainHost()
        main.page.openCourse(null, "p_conch", isSuperProduct = true)
        TestEnv.idleUntil { main.nav.currentDestination?.id == R.id.conchCourseFragment }
    }

    @After
    fun tearDown() {
        StarrySky.with().pauseMusic() // the player outlives the test
        server.stop()
    }

    @Test
    fun freeTrackPlaysAndShowsTheMiniPlayer() {
        // Four rows after one header; position 1 is the first track, which is free, with song id
        // pd_conch_1.
        main.click(main.list(rows = 4, headers = 1), 1)
        TestEnv.idleUntil { StarrySky.with().isPlaying() }
        assertEquals("pd_conch_1", StarrySky.with().getNowPlayingSongId())
        assertEquals(View.VISIBLE, main.activity.findViewById<View>(R.id.mSmallPlayerContainer).visibility)
    }

    @Test
    fun lockedTrackIsRefused() {
        // Position 2 is the second track: the latest toast must be conch_not_free, and that track
        // must not be playing.
        main.click(main.list(rows = 4, headers = 1), 2)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.conch_not_free), ShadowToast.getTextOfLatestToast())
        assertNotEquals("pd_conch_2", StarrySky.with().getNowPlayingSongId())
    }

    @Test
    fun shareOffersTheCourseLink() {
        // Waits for the list first, so the page has loaded its course before share is tapped.
        main.list(rows = 4, headers = 1)
        main.page.requireView().findViewById<View>(R.id.ivShare).performClick()
        val chooser = shadowOf(main.activity).nextStartedActivity
        // The started activity is a chooser; the send intent with the link is wrapped in its
        // EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Constant.urlShareCourse("p_conch"), send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
