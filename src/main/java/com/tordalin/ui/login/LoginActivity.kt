/*
 * Shows the login screen over a looping, center-cropped background video picked by the current
 * theme, and provides a logout entry point that brings the app back to this screen. The video
 * follows the activity's lifecycle: it starts in onCreate, pauses in onPause, resumes in onResume
 * if it is not already playing, and is released together with its asset descriptor in onDestroy.
 */
package com.tordalin.ui.login

import android.app.Activity
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Bundle
import com.tordalin.base.BaseActivity
import com.tordalin.databinding.ActivityLoginBinding
import com.tordalin.db.DatabaseManager
import com.tordalin.manager.UserManager
import com.tordalin.ui.main.home.ThemeUtil
import java.io.IOException
import xyz.doikki.videoplayer.player.VideoView

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {
    private lateinit var mVideoView: VideoView
    // The background video's asset, open while the player reads it and closed in onDestroy.
    private var fd: AssetFileDescriptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVideoView()
    }

    private fun initVideoView() {
        //循环播放

        mVideoView = VideoView(this)
        mVideoView.setLooping(true)
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mVideoView.release()
        // Background video of the current theme
        val currentTheme = ThemeUtil.getCurrentTheme(this)
        // If the theme's video asset cannot be opened, the error is only logged and fd stays null,
        // so the screen still opens.
        try {
            fd = resources.assets.openFd(currentTheme.bgVideoPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mVideoView.setAssetFileDescriptor(fd)
        binding.apply {
            // Index 0 puts the video beneath the container's other children.
            ivBackground.addView(mVideoView, 0)
            mVideoView.start()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mVideoView.isPlaying) {
            mVideoView.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView.release()
        fd?.close()
    }

    companion object {
        /**
         * Blanks and saves the access token and closes the database before relaunching login;
         * together, the two flags clear the existing task, so Back cannot return to screens from
         * the logged-out session.
         */
        fun logout(activity: Activity) {
            UserManager.user.accessToken = ""
            UserManager.saveUser()

            //关闭数据库
            DatabaseManager.closeDatabase()

            val intent = Intent(activity, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
