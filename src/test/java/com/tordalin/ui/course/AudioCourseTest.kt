/*
 * Opens audioCourseFragment for a course whose list holds four tracks after one header, and tests
 * playback through StarrySky and NowPlayUtil. A free track plays and updates NowPlayUtil's current
 * audio. The player's queue leaves out the locked track, a locked track navigates to payFragment,
 * and a course with no tracks shows a remind toast. tearDown pauses StarrySky, since its player
 * outlives each test.
 */
package com.tordalin.ui.course

import android.view.View
import androidx.core.os.bundleOf
import com.lzx.starrysky.StarrySky
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainHost
import com.tordalin.ui.main.music.NowPlayUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AudioCourseTest {
    private lateinit var server: StubServer
    private lateinit var main: MainHost

    @Before
    fun setUp() {
        server = TestEnv.server()
        main = MainHost().open(R.id.audioCourseFragment, bundleOf("productId" to "p_morning"))
    }

    @After
    fun tearDown() {
        StarrySky.with().pauseMusic() // the player outlives the test
        server.stop()
    }

    @Test
    fun freeTrackQueuesOnlyTheFreeTracksAndPlaysTheChosenOne() {
        // Position 2 is the second track, which is free.
        main.click(main.list(rows = 4, headers = 1), 2)
        TestEnv.idleUntil { StarrySky.with().isPlaying() }
        assertEquals("pd_morning_2", StarrySky.with().getNowPlayingSongId())
        assertEquals("pd_morning_2", NowPlayUtil.currentAudioData.value!!.productDetailId)
        assertEquals(4, NowPlayUtil.currentAudioList.value!!.size)
        assertEquals(View.VISIBLE, main.activity.findViewById<View>(R.id.mSmallPlayerContainer).visibility)
        // pd_morning_3 is not in the player's queue, so asking for it leaves the second track
        // playing.
        StarrySky.with().playMusicById("pd_morning_3")
        assertEquals("pd_morning_2", StarrySky.with().getNowPlayingSongId())
        // Queue index 0 is the first track, pd_morning_1.
        StarrySky.with().skipToQueueItem(0)
        assertEquals("pd_morning_1", StarrySky.with().getNowPlayingSongId())
    }

    @Test
    fun lockedTrackOpensThePaySheet() {
        // Position 3 is the locked third track: navigation moves to payFragment instead of
        // playback.
        main.click(main.list(rows = 4, headers = 1), 3)
        TestEnv.idleUntil { main.nav.currentDestination?.id == R.id.payFragment }
        assertNotEquals("pd_morning_3", StarrySky.with().getNowPlayingSongId())
    }

    @Test
    fun emptyCourseShowsTheRemind() {
        // The toast is waited for rather than read at once.
        main.page.openCourse("8", "p_soon")
        val remind = RuntimeEnvironment.getApplication().getString(R.string.course_empty_remind)
        TestEnv.idleUntil { ShadowToast.getTextOfLatestToast() == remind }
    }
}
