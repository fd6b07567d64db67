package com.tordalin.pay

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import com.tordalin.stubserver.StubServer
import com.tordalin.ui.MainActivity
import com.tjhello.easy.billing.java.BillingEasy
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Shared steps of the pay tests: a logged-in account on the backend stand-in and the main screen. */
object PayKit {
    fun logIn(server: StubServer): UserInfo {
        BillingEasy.reset()
        val body = """{"name":"Ann","email":"ann@example.com","password":"0cc175b9c0f1b6a831c399e269772661"}"""
        val request = Request.Builder().url(server.url() + "User/PostEmailRegister")
            .post(RequestBody.create(MediaType.get("application/json"), body)).build()
        val answer = OkHttpClient().newCall(request).execute().body()!!.string()
        val user = Gson().fromJson(Gson().fromJson(answer, JsonObject::class.java)["data"], UserInfo::class.java)
        UserManager.user = user
        return user
    }

    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(controller: ActivityController<T>): T = controller.setup().also { started += it }.get()

    fun mainActivity(): MainActivity = start(Robolectric.buildActivity(MainActivity::class.java))

    /** Destroys what the test started: a live PayLifeCycleListener would also answer the next test's purchases. */
    fun finish(server: StubServer) {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        server.stop()
    }

    fun page(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Waits until the shown page is a [T] for which [ready] holds. */
    inline fun <reified T : Fragment> waitFor(activity: FragmentActivity, crossinline ready: (T) -> Boolean = { true }): T {
        TestEnv.idleUntil { page(activity).let { it is T && it.view != null && ready(it) } }
        return page(activity) as T
    }

    /** Waits for a toast of [text] (a page may toast more after it). */
    fun waitForToast(text: String) = TestEnv.idleUntil { ShadowToast.showedToast(text) }
}
