/*
 * Tests the search page and the download page of searchemt, both reached inside MainActivity with
 * a stub server from TestEnv. open navigates by destination id, runs the main looper and returns
 * the last child fragment of the nav host. search types into etSearch and fires the keyboard's
 * search action. waitFor moves the looper clock in 50 ms steps until a condition holds, and rows
 * reads the list adapter's live data. JUnit builds a new instance for each test, so each test gets
 * its own server and activity from the field initialisers, and tearDown stops that server.
 */
package com.tordalin.ui.searchemt

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tordalin.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.sun.net.httpserver.HttpServer
import com.tordalin.TestEnv
import com.tordalin.di.BASE_URL
import com.tordalin.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchEmtTest {
    private val server = TestEnv.server()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun tearDown() = server.stop()

    /**
     * Navigation only takes effect once the looper runs, so the last child fragment of the
     * NavHostFragment is read after idling and is the page just opened.
     */
    private fun open(destination: Int): Fragment {
        activity.findNavController(R.id.nav_host_container).navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.last()
    }

    /**
     * Firing IME_ACTION_SEARCH on the field reaches the same editor-action listener as the
     * keyboard's search key.
     */
    private fun search(text: String) = activity.findViewById<EditText>(R.id.etSearch).run {
        setText(text)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Runs the main looper with its clock moving (layout frames, delays) until [done] holds. */
    private fun waitFor(done: () -> Boolean) = TestEnv.idleUntil(30) {
        // idleFor advances the paused looper's clock, so delayed posts and frame callbacks run
        // too; a plain idle would run only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun rows() = (activity.findViewById<RecyclerView>(R.id.mRecyclerView).adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun searchListsMatchingCardsAndSharesTheOpenedOneAsAnImage() {
        open(R.id.searchEmtFragment)
        // Padded, upper-case text is still expected to give exactly one card, the ocean sentence,
        // as the assertions below require.
        search(" OCEAN ")
        val list = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { list.childCount > 0 }
        assertEquals("You are the ocean, not the wave.", list.getChildAt(0).findViewById<TextView>(R.id.title).text)
        assertEquals(1, rows().size)

        list.getChildAt(0).performClick()
        // The detail view may exist before it is measured, so the wait is for mTitleTv to be laid
        // out, with a null-safe check for when it is absent.
        waitFor { activity.findViewById<TextView>(R.id.mTitleTv)?.isLaidOut == true }
        assertEquals("Ocean", activity.findViewById<TextView>(R.id.mTitleTv).text)
        assertEquals("Waves come and go; the ocean stays.", activity.findViewById<TextView>(R.id.mContentTv2).text)

        // The permission is granted through the shadow application before tapping share, so the
        // flow is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<android.view.View>(R.id.mShareBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the oldest intent the activity started and not yet read, here
        // the share chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        @Suppress("DEPRECATION")
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), image.toString().substringBeforeLast('/'))
    }

    @Test
    fun emptyTextSendsNoSearch() {
        open(R.id.searchEmtFragment)
        search("rain")
        waitFor { rows().isNotEmpty() }
        // A copy is taken because rows() returns the adapter's live list; comparing that list with
        // itself would pass even if a blank search had replaced its contents.
        val before = rows().toList()
        // a request with empty text would match every sentence
        search("   ")
        // The real sleep gives any background request time to finish; the looper is run afterwards
        // so its result could reach the list before the comparison.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before, rows())
    }

    @Test
    fun pullToRefreshEndsWithNothingToSearchAndWhenTheSearchFails() {
        open(R.id.searchEmtFragment)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        // With etSearch still empty there is nothing to search, and within three seconds of clock
        // time the refresh must be back to RefreshState.None.
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(RefreshState.None, refresh.state)

        activity.findViewById<EditText>(R.id.etSearch).setText("rain")
        // Stopping the server first makes the next refresh's request fail, so this part covers a
        // refresh ending on failure.
        server.stop()
        refresh.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { refresh.state == RefreshState.None }
    }

    @Test
    fun downloadOfAnEmptyHealingListSavesNothing() {
        // Port 0 lets the system pick a free port. The handler answers every path with code 0 and
        // an empty data array.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A response length of 0 in sendResponseHeaders means the body length is not given in
            // advance, so the body is sent chunked and ends when the stream is closed.
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("{\"code\":0,\"msg\":\"\",\"data\":[]}".toByteArray()) } }
            start()
        }
        // BASE_URL is set before the download page is opened so that page's requests are aimed at
        // the empty server.
        BASE_URL = "http://127.0.0.1:${empty.address.port}/"
        open(R.id.searchEmtDownloadFragment)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // stop(0) closes the server at once, without waiting for open exchanges.
        empty.stop(0)
        // An empty index text means no "n/total" count was ever written for the empty list.
        assertEquals("", activity.findViewById<TextView>(R.id.mIndexTv).text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the loading popup
    }

    @Test
    fun downloadSavesEveryHealingCardToTheGalleryNamedBySort() {
        open(R.id.searchEmtDownloadFragment)
        // The wait ends only when the latest toast is exactly that text.
        waitFor { ShadowToast.getTextOfLatestToast() == "下载完成" }
        // ShadowContentResolver records every insert. Keeping only inserts into the external
        // images table and reading their DISPLAY_NAME gives the saved file names in insert order.
        val saved = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements
            .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
            .map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) }
        // Three cards saved as "1", "2", "3" match the names being taken from each card's sort
        // position.
        assertEquals(listOf("1", "2", "3"), saved)
        assertEquals("3/3", activity.findViewById<TextView>(R.id.mIndexTv).text)
    }
}
