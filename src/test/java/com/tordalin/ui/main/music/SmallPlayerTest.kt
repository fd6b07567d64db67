package com.tordalin.ui.main.music

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lzx.starrysky.StarrySky
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallPlayerTest {
    private val server: StubServer = TestEnv.server()

    @After
    fun tearDown() {
        StarrySky.with().pauseMusic() // the player outlives the test
        server.stop()
    }

    @Test
    fun showsThePlayingTrackAndPausesAndResumesIt() {
        val main = MainHost().open(R.id.conchCourseFragment, bundleOf("productId" to "p_conch"))
        main.click(main.list(rows = 4, headers = 1), 1)
        TestEnv.idleUntil { StarrySky.with().isPlaying() }
        val bar = main.activity.findViewById<View>(R.id.mSmallPlayerContainer)
        assertEquals("Conch Treasury", bar.findViewById<TextView>(R.id.mMusicNameTv).text.toString())
        bar.findViewById<View>(R.id.mPlayBtn).performClick()
        assertFalse(StarrySky.with().isPlaying())
        bar.findViewById<View>(R.id.mPlayBtn).performClick()
        TestEnv.idleUntil { StarrySky.with().isPlaying() }
        bar.findViewById<View>(R.id.rootViewSmall).performClick()
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
