/*
 * Exercises the small player bar in the main shell. One test starts a course track and toggles it
 * through the bar's button. The other posts a theme that has been through Java serialization and
 * checks the bar's background colour. StarrySky's player outlives each test, so tearDown pauses it
 * before stopping the server.
 */
package com.tordalin.ui.main.music

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.lzx.starrysky.StarrySky
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.entity.AppTheme
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainHost
import com.tordalin.ui.main.home.ThemeUtil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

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
        // Tapping the course list's row at position 1 starts playback.
        main.click(main.list(rows = 4, headers = 1), 1)
        TestEnv.idleUntil { StarrySky.with().isPlaying() }
        val bar = main.activity.findViewById<View>(R.id.mSmallPlayerContainer)
        assertEquals("Conch Treasury", bar.findViewById<TextView>(R.id.mMusicNameTv).text.toString())
        bar.findViewById<View>(R.id.mPlayBtn).performClick()
        // Checked without idling, so pausing must take effect within the click itself, while
        // resuming is waited for.
        assertFalse(StarrySky.with().isPlaying())
        bar.findViewById<View>(R.id.mPlayBtn).performClick()
        TestEnv.idleUntil { StarrySky.with().isPlaying() }
        // Tapping the bar's body leaves the bar visible.
        bar.findViewById<View>(R.id.rootViewSmall).performClick()
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test
    fun aThemeReadBackFromItsSerializedFormRecoloursTheBar() {
        val main = MainHost()
        val theme = ThemeUtil.getThemeList()[2]
        // Writes the theme through ObjectOutputStream into a byte array, which is then read back
        // as a separate object.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(theme) }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as AppTheme
        assertEquals(theme, copy)
        EventBus.getDefault().post(copy)
        // There is no idle between the post and this check, so the bar must be recoloured during
        // the post call on the test's thread.
        assertEquals(theme.smallPlayerBgColor, (main.activity.findViewById<View>(R.id.mBgShadow).background as ColorDrawable).color)
    }
}
