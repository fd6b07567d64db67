/*
 * Hosts the main screens together with a mini player that stays hidden until an EventBus event
 * asks for it. Payment observing and the phone service are tied to this activity's life. The
 * companion keeps a process-wide flag for pages that silence theme background music, and a start
 * method that clears the task.
 */
package com.tordalin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tordalin.R
import com.tordalin.base.BaseActivity
import com.tordalin.databinding.ActivityMainBinding
import com.tordalin.event.ShareEvent
import com.tordalin.event.ShowBigPlayerEvent
import com.tordalin.event.ShowMiniPlayerEvent
import com.tordalin.extensions.hide
import com.tordalin.extensions.show
import com.tordalin.pay.PayLifeCycleListener
import com.tordalin.service.PhoneService
import com.tordalin.ui.main.music.SmallPlayerFragment
import com.tordalin.utils.ShareUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面：承载主导航图（nav_host_container）、迷你播放器和支付监听
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /** 当前是否在情绪页面；情绪页面播放时只放入当前音频 */
    var isEmotionPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 支付（Google Play）与价格查询都由它处理
        lifecycle.addObserver(PayLifeCycleListener(this))
        startService(Intent(this, PhoneService::class.java))

        binding.mSmallPlayerContainer.hide()
        // Only on first creation: after recreation the fragment manager restores the player
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.mSmallPlayerContainer, SmallPlayerFragment())
                .commit()
        }
        // Paired with unregister in onDestroy; without registering, the subscriber methods below
        // receive nothing.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMiniPlayer(event: ShowMiniPlayerEvent) = binding.mSmallPlayerContainer.show()

    // 本应用没有全屏音频播放页：请求大播放器时保留迷你播放器，播放仍有控制
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowBigPlayer(event: ShowBigPlayerEvent) = binding.mSmallPlayerContainer.show()

    /** 页面请求分享（如贝壳课程）：系统分享面板 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShare(event: ShareEvent) =
        ShareUtils.shareWeb(this, event.data.url, event.data.title, event.data.introduce, event.data.imgUrl)

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Stops the service started in onCreate, so it does not keep running after this page is
        // gone.
        stopService(Intent(this, PhoneService::class.java))
        super.onDestroy()
    }

    companion object {
        /** 打开的页面（如全屏视频）是否要求关闭主题背景音乐 */
        var isOpenPageCloseThemeBgAudio = false
            private set

        fun setOpenPageCloseThemeBgAudio(close: Boolean) {
            isOpenPageCloseThemeBgAudio = close
        }

        /** 登录成功后进入主页面，登录页不留在返回栈中 */
        fun start(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK takes effect only together with NEW_TASK. It removes every activity in
            // the task, the caller included.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
