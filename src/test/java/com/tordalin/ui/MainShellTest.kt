/*
 * Checks the app shell under Robolectric. The launcher intent targets LoginActivity, with
 * LoginHomeFragment as its first page. MainActivity.start from a stored user leads to the me page
 * showing that user's nickname, and LoginActivity.logout clears the token and restarts login in a
 * fresh task. currentPage takes the single NavHostFragment and returns its primary navigation
 * fragment, which is the page on screen.
 */
package com.tordalin.ui

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.entity.UserInfo
import com.tordalin.manager.UserManager
import com.tordalin.ui.login.LoginActivity
import com.tordalin.ui.login.LoginHomeFragment
import com.tordalin.ui.user.UserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped in stop.
     */
    private val server = TestEnv.server()

    @After
    fun stop() = server.stop()

    private fun currentPage(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun launcherIsTheLogInScreenWithItsFirstPage() {
        val app = RuntimeEnvironment.getApplication()
        // Read from the package manager, so the check follows the manifest's launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        assertTrue(currentPage(activity) is LoginHomeFragment)
    }

    @Test
    fun mainShellShowsTheMePageWithTheStoredUser() {
        UserManager.setUser(UserInfo(nickName = "Ada", accessToken = "t"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        MainActivity.start(login)
        // Robolectric records the started intent without launching it, so the test builds
        // MainActivity from that intent itself.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(currentPage(main) is UserFragment)
        // The nickname shown comes from the user stored before the shell started.
        assertEquals("Ada", main.findViewById<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun logoutClearsTheTokenAndRestartsTheLogInScreen() {
        UserManager.setUser(UserInfo(accessToken = "t"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        LoginActivity.logout(main)
        // After logout the stored user remains readable, but its token is empty.
        assertEquals("", UserManager.getUser().accessToken)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // Equality means exactly these two flags, so the login screen starts a new task and clears
        // the old one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }
}
