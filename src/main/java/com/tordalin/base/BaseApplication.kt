/*
 * Sets up app-wide services when the process starts and tracks its activities. The companion's
 * init block registers default refresh headers and footers, and onCreate publishes INSTANCE,
 * registers activity lifecycle tracking, and then sets up crash reporting, downloads, video, two
 * audio players, HTTP and toasts. The lifecycle callback keeps an ordered list of activities and a
 * count of started-but-not-stopped ones. When the count reaches zero it marks the app as
 * backgrounded and posts a BackgroundEvent, and the next start posts the return. The list backs
 * lastActivity, getAllActivity and closeApp.
 */
package com.tordalin.base

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.util.DisplayMetrics
import com.arialyy.aria.core.Aria
import com.tordalin.R
import com.tordalin.audioplayer.CacheInterceptorAudioPlayer
import com.tordalin.audioplayer.CacheSongInfoInterceptor
import com.tordalin.event.BackgroundEvent
import com.tordalin.http.RxHttpManager
import com.tordalin.utils.NavigationBarUtil
import com.tordalin.utils.language.LocaleUtils
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.lzx.starrysky.StarrySkyInstall
import com.lzx.starrysky.notification.imageloader.GlideImageLoader
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.wuge.audio.AudioPlayerInstall
import com.wuge.audio.notification.imageloader.GlideImageLoader as AudioGlideImageLoader
import java.util.ArrayList
import java.util.Locale
import kotlin.system.exitProcess
import org.greenrobot.eventbus.EventBus
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * @Desc      :BaseApplication
 */
open class BaseApplication: Application() {
    //用于记录APP启动Activity计数
    private var activityAount = 0
    /**
     * True between the stop that empties the started count and the next start; it decides whether
     * a start counts as a return to the app.
     */
    private var isRunInBackground = false
    /**
     * Activities in start order, each held at most once; only onActivityDestroyed removes entries,
     * so stopped activities stay listed.
     */
    private val activityList: MutableList<Activity> = ArrayList()

    companion object {
        // Assigned in onCreate; as a lateinit, reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var INSTANCE: BaseApplication
        // Runs once, when the class is initialized, so these defaults are registered before any
        // refresh layout is created.
        init {
            //默认关闭加载更多
            SmartRefreshLayout.setDefaultRefreshInitializer { _, layout: RefreshLayout ->
                layout.setEnableLoadMore(false)
            }
            // Besides returning the header, the creator changes a setting on the layout it is
            // building the header for.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                //全局设置（优先级最低）
                layout.setEnableHeaderTranslationContent(false)//下拉刷新时内容不跟随下拉
                MaterialHeader(context).setColorSchemeResources(
                    R.color.public_color_1D90F3,
                    R.color.public_color_1D90F3,R.color.public_color_1D90F3
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                val footer = ClassicsFooter(context).setDrawableSize(20F)
                // INSTANCE is read only when a footer is actually created, so a layout built
                // before onCreate assigns it would fail here.
                footer.setAccentColor(INSTANCE.resources.getColor(R.color.white))

                // With a zero finish duration the footer does not pause on its finished state
                // after loading ends.
                footer.setFinishDuration(0)
                // The lambda's last expression is the footer handed back to the layout.
                footer
            }
            // 横向列表设置
            SmartRefreshHorizontal.setDefaultRefreshHeaderCreator { context, layout ->
                //全局设置（优先级最低）
                layout.setEnableHeaderTranslationContent(false)//下拉刷新时内容不跟随下拉
                MaterialHeader(context).setColorSchemeResources(
                    R.color.public_color_1D90F3,
                    R.color.public_color_1D90F3,R.color.public_color_1D90F3
                )
            }

            // Horizontal lists get their own footer type, separate from the vertical default
            // above.
            SmartRefreshHorizontal.setDefaultRefreshFooterCreator { context, _ ->
                BallPulseFooter(context).setNormalColor(Color.WHITE).setAnimatingColor(Color.WHITE)
            }
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Set right after super so that everything that follows, including the static footer
        // creator, can reach the instance.
        INSTANCE=this
        //启动Activity计数监听注册
        initBackgroundCallBack()

        // bugly
        CrashReport.initCrashReport(
            applicationContext,
            "YOUR_BUGLY_APP_ID",
            false
        )
        Aria.init(this)

        // 初始化视频播放器
        initVideo()
        //初始化播放器
        initAudio()

        RxHttpManager.init(this)
        Toaster.init(this)
    }

    /**
     * 初始化设置语言
     */
    fun setLocale() {
        // A locale the user has stored wins and is applied through LocaleUtils; the app locale is
        // checked only when none is stored.
        val userSetLocale = LocaleUtils.getUserSetLocale(this)
        if (null != userSetLocale) {
            LocaleUtils.setAppLocale(this, userSetLocale)
        } else {
            val appLocale = LocaleUtils.getAppLocale(this)
            // Any locale that is not simplified Chinese falls through to traditional Chinese; for
            // example, an en_US app locale ends up with zh_TW resources.
            if (!LocaleUtils.isSimplified(appLocale)) {
                //只兼容非简体中文
                val locale: Locale = Locale.TRADITIONAL_CHINESE

                val config: Configuration = resources.configuration
                val dm: DisplayMetrics = resources.displayMetrics
                config.setLocale(locale)
                // Mutates the current Configuration and pushes it back into this context's
                // Resources together with the unchanged display metrics.
                resources.updateConfiguration(config, dm)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 初始化音频播放器
     */
    private fun initAudio() {
        // The cache limit is computed left to right as Int 20*1024*1024 = 20,971,520, then times
        // 1024L as Long = 21,474,836,480 bytes (20 GiB); as an all-Int product it would overflow
        // past 2,147,483,647.
        StarrySkyInstall.init(this)
            .addInterceptor(CacheSongInfoInterceptor())//添加拦截器
            .startForegroundByWorkManager(true)//后台服务启动时候是否通过 WorkManager来启动
            .setAutoManagerFocus(true)//是否自动管理焦点变化
            .isStartService(true)//isStartService：true 使用 startService 启动后台播放功能，不听歌的时候直接 stopSelf()
            // isStartService：false 使用 bindService 启动后台播放功能，不听歌的时候直接 unbindService()
            .onlyStartService(false) //仅仅启动 service，而不使用 bindService
            .setCacheDestFileDir(cacheDir.absolutePath + "/StarrySky")//歌曲下载缓存的文件夹路径
            .setCacheMaxBytes(20 * 1024 * 1024 * 1024L)//缓存的最大容量
            .setOpenCache(true)//是否开启缓存功能
            .setImageLoader(GlideImageLoader())//通知栏更新图片，用Glide加载
            .setNotificationSwitch(true)//是否显示通知栏
            .connServiceListener(object : ServiceConnection {
                // Both connection callbacks are empty, so service binding state is not tracked
                // here.
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            })
            .apply() //一定要调用apply()
        // The second player uses the same settings but its own interceptor and its own cache
        // directory, so the two caches share no files and each may grow to 20 GiB.
        AudioPlayerInstall.init(this)
            .startForegroundByWorkManager(true)//后台服务启动时候是否通过 WorkManager来启动
            .setAutoManagerFocus(true)//是否自动管理焦点变化
            .isStartService(true)//isStartService：true 使用 startService 启动后台播放功能，不听歌的时候直接 stopSelf()
            // isStartService：false 使用 bindService 启动后台播放功能，不听歌的时候直接 unbindService()
            .onlyStartService(false) //仅仅启动 service，而不使用 bindService
            .setOpenCache(true)//是否开启缓存功能
            .setImageLoader(AudioGlideImageLoader())//通知栏更新图片，用Glide加载
            .setCacheDestFileDir(cacheDir.absolutePath + "/AudioPlayer")//歌曲下载缓存的文件夹路径
            .setCacheMaxBytes(20 * 1024 * 1024 * 1024L)//缓存的最大容量

            .addInterceptor(CacheInterceptorAudioPlayer())//添加拦截器
            .setNotificationSwitch(true)//是否显示通知栏
            .connServiceListener(object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            })


            .apply() //一定要调用apply()
    }

    /**
     * 初始化视频播放器
     */
    private fun initVideo() {
        // Every VideoView uses the IjkPlayer factory, and with audio focus disabled the video
        // views do not request audio focus.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .setEnableAudioFocus(false)//关闭全局声音焦点
                .build())

    }

    /**
     * 注册Activity启动监听
     * 主要是用于跟踪程序是否是切换到后台
     */
    private fun initBackgroundCallBack() {
        // Registered at the start of onCreate, before any activity starts, so the started count
        // begins at zero and stays balanced.
        registerActivityLifecycleCallbacks(object :ActivityLifecycleCallbacks{
            override fun onActivityStarted(activity: Activity) {
                // Held once, last started last, so a restarted activity moves to the end.
                activityList.remove(activity)
                activityList.add(activity)
                // When one activity opens another, the new one starts before the old one stops, so
                // the count goes 1→2→1 and does not touch zero.
                activityAount++
                if (isRunInBackground) {
                    // This is the first start after backgrounding; back2App clears the flag and
                    // posts false.
                    back2App(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Destroy is the only place an entry leaves the list, which keeps lastActivity
                // pointing at the newest live activity.
                activityList.remove(activity)
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Zero means no activity is started; for example, pressing Home with one screen
                // open takes the count from 1 to 0.
                activityAount--
                if (activityAount == 0) {
                    leaveApp(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The two picture-selector library screens get navigation bar padding right at
                // creation.
                if(activity is PictureSelectorSupporterActivity || activity is PictureSelectorTransparentActivity){
                    NavigationBarUtil.applyNavigationBarPadding(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

        })
    }

    /**
     * 获得程序APP最后一个启动的Activity
     */
    val lastActivity: Activity
        get() = activityList[activityList.size - 1]

    // 获取所有的Activity
    fun getAllActivity(): List<Activity> {
        // Returns the live backing list typed as read-only, not a copy, so callers see later
        // starts and destroys.
        return activityList
    }

    /**
     * 重新切回到APP时调用
     */
    fun back2App(activity: Activity) {
        isRunInBackground = false
        // Subscribers get false here and true from leaveApp, so one event type carries both
        // transitions.
        EventBus.getDefault().post(BackgroundEvent(isRunInBackground))
    }

    /**
     * 离开APP后调用
     */
    fun leaveApp(activity: Activity) {
        isRunInBackground = true
        // Called when the started count reaches zero, after the flag is set, so subscribers see
        // the background state.
        EventBus.getDefault().post(BackgroundEvent(isRunInBackground))
    }


    /**
     * 关闭APP
     */
    fun closeApp() {
        // Asks each tracked activity to finish, then ends the process.
        for (activity in activityList) {
            activity.finish()
        }
        // exitProcess ends the process at once, so activities may not reach onDestroy before it
        // exits.
        exitProcess(0)//退出进程
    }
}
