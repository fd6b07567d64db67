/*
 * Checks the downloads page opened from an audio course. A finished download is written to Aria's
 * store before the page exists. The page must then list it, show its course name, show the lock
 * icon that the server's data decides, and empty its list once the clear dialog is confirmed. The
 * track's fields travel as Gson JSON in the entity's str field.
 */
package com.tordalin.ui.offline

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.inf.IEntity
import com.google.gson.Gson
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.entity.ProductDetail
import com.tordalin.row
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
    private val server: StubServer = TestEnv.server()

    @After
    fun tearDown() = server.stop()

    @Test
    fun courseDownloadButtonListsItsCompletedTracksWithTheServersLockAndClearsThem() {
        val track = ProductDetail(productDetailId = "pd_morning_3", productId = "p_morning", title = "Open heart",
            productName = "Morning Meditation", fileSrc = server.root() + "media/pd_morning_3.mp3")
        // Saved as complete, so the downloads page treats it as a finished track without any
        // transfer taking place.
        DownloadEntity().apply {
            url = track.fileSrc
            filePath = File(RuntimeEnvironment.getApplication().filesDir, "pd_morning_3.mp3").path
            // The page reads the track's title and course name back from this JSON.
            str = Gson().toJson(track)
            isComplete = true
            state = IEntity.STATE_COMPLETE
        }.save()
        val main = MainHost().open(R.id.audioCourseFragment, bundleOf("productId" to "p_morning"))
        // Waits for the course page's list before tapping its download button.
        main.list(rows = 4, headers = 1)
        main.activity.findViewById<View>(R.id.tvDownload).performClick()
        TestEnv.idleUntil { main.nav.currentDestination?.id == R.id.downloadFragment }

        val firstRow = row(main.list(rows = 1), 0)
        assertEquals("Open heart", firstRow.findViewById<TextView>(R.id.tvName).text)
        assertEquals("Morning Meditation", main.page.requireView().findViewById<TextView>(R.id.toolbarTitle).text)
        // The lock appears only after the server's answer arrives, so it is waited for rather than
        // checked at once.
        TestEnv.idleUntil { row(main.list(rows = 1), 0).findViewById<View>(R.id.ivLock).isShown }

        main.page.requireView().findViewById<View>(R.id.tvRightTitle).performClick()
        // The clear dialog's OK button is found by its text, searching the dialog's whole view
        // tree.
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.activity.getString(android.R.string.ok))
        // Clearing empties the fragment's adapter.
        assertTrue((main.page as DownloadFragment).mAdapter.data.isEmpty())
    }

    /**
     * Depth-first search in which any() stops at the first child whose subtree reports a click.
     * The result is performClick's, which is true only when a click listener ran.
     */
    private fun click(v: View, text: String): Boolean = when {
        v is Button && v.text.toString() == text -> v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { click(v.getChildAt(it), text) }
        else -> false
    }
}
