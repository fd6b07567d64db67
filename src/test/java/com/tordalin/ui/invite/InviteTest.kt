package com.tordalin.ui.invite

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import com.tordalin.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    private val server = TestEnv.server()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.stop()
        UserManager.clearUser()
    }

    private fun register(name: String, inviteId: String = "") = runBlocking {
        RxHttp.postJson("User/PostEmailRegister").add("name", name).add("email", "$name@example.org")
            .add("password", "e10adc3949ba59abbe56e057f20f883e").add("invite_id", inviteId)
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(javaTypeOf<UserInfo>()))
            .awaitResult().getOrThrow()
    }

    private fun waitFor(done: () -> Boolean) = TestEnv.idleUntil(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    @Test
    fun posterLinkCopiedPosterSavedAndInvitedFriendsListed() {
        val me = register("Ann")
        UserManager.user = me
        register("Bob", me.Id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mCardInvite).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val invite = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.last() as InviteFragment
        waitFor { invite.mAllFinish }
        assertEquals("Ann invites you to breathe", activity.findViewById<TextView>(R.id.mTitleView1).text)

        activity.findViewById<View>(R.id.mShareBtnUrl).performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(server.root() + "dist/index.html#/h5_invite?invite_id=" + me.Id, clip.getItemAt(0).text)
        assertEquals(app.getString(R.string.copy_link_success), ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.findViewById<View>(R.id.saveButton2).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.pic_cache_success) }
        val saved = shadowOf(app.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("xxxx_share", saved.contentValues.getAsString(MediaStore.Images.Media.TITLE))

        activity.findViewById<View>(R.id.tvRightTitle).performClick()
        val list = { activity.findViewById<RecyclerView?>(R.id.recyclerView) }
        waitFor { (list()?.childCount ?: 0) > 0 }
        assertEquals("Bob", list()!!.getChildAt(0).findViewById<TextView>(R.id.name).text)
    }
}
