/*
 * Checks the invite page against a stub server that each test instance starts itself. Before any
 * page is built, the global BASE_URL is pointed at that server and UserManager is given a
 * registered user. The first test hosts InviteFragment alone in a themed AppCompatActivity and
 * follows the poster save into the shadow content resolver. The other two tests open the page from
 * MainActivity's card and read views by id. Waits use TestEnv.idleUntil with a condition, except
 * after a recreate, where a fixed second passes because the check is that nothing extra arrives.
 */
package com.tordalin.ui.invite

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordalin.ui.MainActivity
import org.robolectric.shadows.ShadowToast
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.di.BASE_URL
import com.tordalin.emailUser
import com.tordalin.manager.UserManager
import com.tordalin.stubserver.StubServer
import com.youth.banner.Banner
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
    /**
     * Started while the instance is built. JUnit makes a new instance for each test, so every test
     * has its own server, which stop() shuts down.
     */
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun savedPosterLandsInMediaStoreUnderTheCodesTitle() {
        BASE_URL = server.url()
        UserManager.user = emailUser(server, "Ann@example.com", password = "a")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the fragment's views inflate under the
        // app theme and not the default one.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().visible().get()
        val fragment = InviteFragment()
        // commitNow attaches the fragment synchronously, so its binding exists before the wait
        // below reads mAllFinish.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        TestEnv.idleUntil(20, "the poster and its QR code") { fragment.mAllFinish }
        fragment.binding.saveButton2.performClick()

        val resolver = shadowOf(activity.contentResolver)
        TestEnv.idleUntil(20, "the gallery insert") { resolver.insertStatements.isNotEmpty() }
        // single() fails on zero or on several inserts, so one tap must produce exactly one
        // gallery row.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("xxxx_share", insert.contentValues.getAsString(MediaStore.Images.Media.TITLE))
    }

    @Test
    fun fromTheMePageTheLinkIsCopiedAndInvitedFriendsAreListed() {
        BASE_URL = server.url()
        val me = emailUser(server, "Ann@example.com", password = "a")
        UserManager.user = me
        // Bob registers with Ann's Id as his inviteId, which is what puts him in Ann's
        // invited-friends list.
        emailUser(server, "Bob@example.com", password = "a", name = "Bob", inviteId = me.Id)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.mCardInvite).performClick()
        // The lookup is nullable because the poster title view does not exist until the invite
        // page has opened.
        TestEnv.idleUntil(20, "the poster") { activity.findViewById<TextView?>(R.id.mTitleView1)?.text == "Ann invites you to breathe" }

        activity.findViewById<View>(R.id.mShareBtnUrl).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied link is the server root, then the h5 invite path, then Ann's Id, in that
        // order.
        assertEquals(server.root() + "dist/index.html#/h5_invite?invite_id=" + me.Id, clip.getItemAt(0).text)
        assertEquals(activity.getString(R.string.copy_link_success), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.tvRightTitle).performClick()
        val list = { activity.findViewById<RecyclerView?>(R.id.recyclerView) }
        TestEnv.idleUntil(20, "the invited friends") { (list()?.childCount ?: 0) > 0 }
        assertEquals("Bob", list()!!.getChildAt(0).findViewById<TextView>(R.id.name).text)
    }

    @Test
    fun aTurnedScreenShowsEachPosterOnce() {
        BASE_URL = server.url()
        UserManager.user = emailUser(server, "Ann@example.com", password = "a")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.mCardInvite).performClick()
        val banner = { controller.get().findViewById<Banner<*, *>?>(R.id.banner) }
        TestEnv.idleUntil(20, "the posters") { (banner()?.realCount ?: 0) > 0 }
        controller.recreate()
        // the posters kept by the page's view model come back, and the page asks the server again
        val end = System.currentTimeMillis() + 1000
        // A fixed one-second wait is used instead of a condition, because the check is that no
        // extra posters arrive and no event marks their absence.
        TestEnv.idleUntil { System.currentTimeMillis() > end }
        // Exactly three are expected, so a page that both restored its kept posters and appended
        // the server's answer would count more.
        assertEquals(3, banner()!!.realCount)
    }
}
