package com.tordalin

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.tordalin.base.BaseApplication
import com.tordalin.di.BASE_URL
import com.tordalin.di.BASE_WX_URL
import com.tordalin.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** Test helpers: the backend stand-in on loopback, and waiting for the app's background calls. */
object TestEnv {
    private var lastApp: BaseApplication? = null

    /** Starts a fresh backend stand-in and points the app at it. */
    fun server(): StubServer {
        // activities an earlier test left open would still answer this test's pay and player events
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        lastApp?.getAllActivity()?.distinct()?.forEach {
            runCatching { instrumentation.callActivityOnPause(it) }
            runCatching { instrumentation.callActivityOnStop(it) }
            runCatching { instrumentation.callActivityOnDestroy(it) }
        }
        lastApp = BaseApplication.INSTANCE
        val server = StubServer().start()
        BASE_URL = server.url()
        BASE_WX_URL = server.root()
        // Robolectric's media player plays what it is told is one second long
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        return server
    }

    /** Runs the main looper until [done] holds (requests finish on other threads), at most [seconds]. */
    fun idleUntil(seconds: Int = 10, what: String = "a condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun nav(activity: FragmentActivity, host: Int = R.id.nav_host_container): NavController =
    (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).navController

/** The page the nav host [host] shows. */
fun page(activity: FragmentActivity, host: Int = R.id.nav_host_container): Fragment =
    (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Clicks a view the page has made clickable. */
fun tap(v: View) {
    assertTrue("not clickable", v.isClickable)
    v.performClick()
    idle()
}

/** The row [list] shows at [position], scrolled into view. */
fun row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    TestEnv.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
