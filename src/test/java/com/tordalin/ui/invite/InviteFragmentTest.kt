package com.tordalin.ui.invite

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordalin.ui.MainActivity
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordalin.R
import com.tordalin.di.BASE_URL
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import com.tordalin.stubserver.StubServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteFragmentTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun register(name: String = "Ann", inviteId: String = ""): UserInfo {
        val body = """{"name":"$name","email":"$name@example.com","password":"0cc175b9c0f1b6a831c399e269772661","invite_id":"$inviteId"}"""
        val request = Request.Builder().url(server.url() + "User/PostEmailRegister")
            .post(RequestBody.create(MediaType.get("application/json"), body)).build()
        val answer = OkHttpClient().newCall(request).execute().body()!!.string()
        return Gson().fromJson(Gson().fromJson(answer, JsonObject::class.java)["data"], UserInfo::class.java)
    }

    @Test
    fun savedPosterLandsInMediaStoreUnderTheCodesTitle() {
        BASE_URL = server.url()
        UserManager.user = register()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().visible().get()
        val fragment = InviteFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitFor("the poster and its QR code") { fragment.mAllFinish }
        fragment.binding.saveButton2.performClick()

        val resolver = shadowOf(activity.contentResolver)
        waitFor("the gallery insert") { resolver.insertStatements.isNotEmpty() }
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("xxxx_share", insert.contentValues.getAsString(MediaStore.Images.Media.TITLE))
    }

    @Test
    fun fromTheMePageTheLinkIsCopiedAndInvitedFriendsAreListed() {
        BASE_URL = server.url()
        val me = register()
        UserManager.user = me
        register("Bob", me.Id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mCardInvite).performClick()
        waitFor("the poster") { activity.findViewById<TextView?>(R.id.mTitleView1)?.text == "Ann invites you to breathe" }

        activity.findViewById<View>(R.id.mShareBtnUrl).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(server.root() + "dist/index.html#/h5_invite?invite_id=" + me.Id, clip.getItemAt(0).text)
        assertEquals(activity.getString(R.string.copy_link_success), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.tvRightTitle).performClick()
        val list = { activity.findViewById<RecyclerView?>(R.id.recyclerView) }
        waitFor("the invited friends") { (list()?.childCount ?: 0) > 0 }
        assertEquals("Bob", list()!!.getChildAt(0).findViewById<TextView>(R.id.name).text)
    }
}
