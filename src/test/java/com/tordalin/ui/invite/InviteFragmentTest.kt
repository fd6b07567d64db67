package com.tordalin.ui.invite

import android.Manifest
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

    private fun register(): UserInfo {
        val body = """{"name":"Ann","email":"ann@example.com","password":"0cc175b9c0f1b6a831c399e269772661"}"""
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
}
