/*
 * logIn resets BillingEasy, registers an email account on the StubServer and stores it as the
 * current user. start sets up an activity and records its controller, and finish takes every
 * recorded controller through pause, stop and destroy before stopping the server. waitFor and
 * waitForToast hand a condition to TestEnv.idleUntil, so tests wait for a UI state instead of a
 * fixed time.
 */
package com.tordalin.pay

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tordalin.TestEnv
import com.tordalin.emailUser
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import com.tordalin.page
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainActivity
import com.tjhello.easy.billing.java.BillingEasy
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Shared steps of the pay tests: a logged-in account on the backend stand-in and the main screen. */
object PayKit {
    fun logIn(server: StubServer): UserInfo {
        BillingEasy.reset()
        // The stored user is what the pay screens and requests treat as logged in; the same
        // UserInfo is also returned to the caller.
        return emailUser(server, "ann@example.com", password = "a").also { UserManager.user = it }
    }

    /**
     * Lives in the object, so it outlasts each test; finish clears it after destroying the
     * activities.
     */
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(controller: ActivityController<T>): T = controller.setup().also { started += it }.get()

    fun mainActivity(): MainActivity = start(Robolectric.buildActivity(MainActivity::class.java))

    /** Destroys what the test started: a live PayLifeCycleListener would also answer the next test's purchases. */
    fun finish(server: StubServer) {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        server.stop()
    }

    /** Waits until the shown page is a [T] for which [ready] holds. */
    inline fun <reified T : Fragment> waitFor(activity: FragmentActivity, crossinline ready: (T) -> Boolean = { true }): T {
        // The view check means the fragment has created its view, so callers can use its binding
        // as soon as this returns.
        TestEnv.idleUntil { page(activity).let { it is T && it.view != null && ready(it) } }
        return page(activity) as T
    }

    /** Waits for a toast of [text] (a page may toast more after it). */
    fun waitForToast(text: String) = TestEnv.idleUntil { ShadowToast.showedToast(text) }
}
