/*
 * Plays one video item, shown in a small inline layout and in a big full-screen control that carry
 * the same title, viewer count, favourite and share state. onCreate reads the item from a shared
 * live value, builds the controller, gives both sets of buttons the same handlers, starts playback
 * and pauses other audio. Each network call runs in lifecycleScope and writes its result back into
 * the item, and refreshCollectAndShare then copies those fields onto both layouts. After the
 * viewer-count request succeeds, a main-thread handler keeps adding avatars. onDestroy reverses
 * the switches that onCreate turned on.
 */
package com.tordalin.ui.offline

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.android.cast.dlna.dmc.DLNACastManager
import com.blankj.utilcode.util.ClipboardUtils
import com.tordalin.R
import com.tordalin.base.BaseActivity
import com.tordalin.constant.Constant
import com.tordalin.databinding.ActivityFullScreenBinding
import com.tordalin.entity.ProductUserCount
import com.tordalin.entity.VideoItem
import com.tordalin.event.ChangeBgAudioStartPauseEvent
import com.tordalin.event.CourseViewCountEvent
import com.tordalin.extensions.getErrorMsg
import com.tordalin.extensions.hide
import com.tordalin.extensions.show
import com.tordalin.extensions.showOrInvisible
import com.tordalin.extensions.toast
import com.tordalin.ui.MainActivity
import com.tordalin.ui.main.home.ThemeUtil
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.ui.share.ShareUrlPopup
import com.tordalin.utils.AppLaunchUntil
import com.tordalin.utils.ContextUtils
import com.tordalin.utils.ShareUtils
import com.tordalin.utils.notchtools.NotchTools
import com.tordalin.video.component.CustomCompleteView
import com.tordalin.video.component.CustomErrorView
import com.tordalin.video.component.CustomPrepareView
import com.tordalin.video.component.CustomVideoController
import com.tordalin.video.component.CustomVodControlSmallView
import com.tordalin.video.component.CustomVodControlView
import com.tordalin.widget.ShareUrlView
import com.tordalin.widget.VideoPushPopup
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lzx.starrysky.StarrySky
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.util.PlayerUtils

class FullScreenActivity :
    BaseActivity<ActivityFullScreenBinding>(ActivityFullScreenBinding::inflate) {


    companion object {
        /**
         * Observed in onCreate: true deselects the voice icon, false selects it, and null is
         * ignored. Nothing in this class sets it.
         */
        val voiceOpenLiveData = MutableLiveData<Boolean>()

        /**
         * The item goes through NowPlayUtil.currentVideoData rather than intent extras. onCreate
         * reads it back with !!, so the value must be set before the activity is created, which
         * happens here before startActivity.
         */
        fun intent(activity: Activity, videoBean: VideoItem) {
            val intent = Intent(activity, FullScreenActivity::class.java)
            NowPlayUtil.currentVideoData.value = videoBean
            activity.startActivity(intent)
        }
    }

    private var disposable: Disposable? = null

    private lateinit var mController: CustomVideoController
    private lateinit var mVideoItem: VideoItem
    private var mProductUserCount: ProductUserCount? = null
    private lateinit var mVodControlSmallView: CustomVodControlSmallView
    private lateinit var mVodControlView: CustomVodControlView
    private lateinit var mVoiceView: ImageView//声音
    /**
     * Next list index that the handler appends. It starts at 5 because loadCountUser seeds both
     * piles with indices 0 to 4.
     */
    private var mFirstAddIndex: Int = 5

    /**
     * Every 3 s, appends one avatar to both pile layouts, walking the list and wrapping to 0. With
     * 8 entries the first message adds index 5, then 6 and 7, then 0. With 3 entries the index
     * starts at 5, which is past the end, so the first addition is index 0. An empty list adds
     * nothing and ends the loop.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mProductUserCount?.takeIf { it.list.isNotEmpty() }?.apply {
                if (mFirstAddIndex < list.size) {
                    binding.mPileLayoutSmall.addData(list[mFirstAddIndex])
                    mVodControlView.binding.mPileLayoutBig.addData(list[mFirstAddIndex])
                    mFirstAddIndex++
                } else {
                    mFirstAddIndex = 0
                    binding.mPileLayoutSmall.addData(list[mFirstAddIndex])
                    mVodControlView.binding.mPileLayoutBig.addData(list[mFirstAddIndex])
                    mFirstAddIndex++
                }
                // The message re-posts itself, so the loop runs for as long as mProductUserCount
                // is non-null, until the pending messages are removed (at the latest in onDestroy).
                sendEmptyMessageDelayed(0, 3000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this)
        super.onCreate(savedInstanceState)

        // Paired with setOpenPageCloseThemeBgAudio(false) in onDestroy. bindCastService and
        // setCanPlay(false) below are likewise undone there.
        MainActivity.setOpenPageCloseThemeBgAudio(true)

        //绑定投屏服务
        DLNACastManager.getInstance().bindCastService(this)

        //设置不能播放
        AppLaunchUntil.setCanPlay(false)

        binding.bgImg.setImageResource(ThemeUtil.getCurrentTheme(this).bgImgBlurPath)

        // Throws if no item was stored first. The item must be assigned before initBigController,
        // which reads productDetailId and fileSrc from it.
        mVideoItem = NowPlayUtil.currentVideoData.value!!
        // Must run before any use of mVodControlView, because that lateinit field is created
        // inside it and the title and count lines below write to it.
        initBigController()
        val collectType = mVideoItem.collectType!!
        // For example, titleSub "A" and title "B" give "A·B".
        val videoTitle = collectType.titleSub + "·" + collectType.title

        binding.mTitleTv.text = videoTitle
        mVodControlView.binding.mTitleTvBig.text = videoTitle
        // Initial count from collectType. loadCountUser replaces it with the server count when its
        // request succeeds.
        val userCount = String.format(
            getString(R.string.how_many_people_watching),
            collectType.userCount
        )
        binding.mUserCountTvSmall.text = userCount
        mVodControlView.binding.mUserCountTvBig.text = userCount

        refreshCollectAndShare()


        //收藏
        binding.mFavorImageSmall.isSelected = mVideoItem.isCollection
        // Both favourite buttons flip the same flag on the shared item, so the small and big
        // layouts show one state. saveUserDetailCollection updates the UI before the request is
        // sent.
        binding.mLinFavorSmall.setOnClickListener {
            mVideoItem.isCollection = !mVideoItem.isCollection
            saveUserDetailCollection()
        }

        mVodControlView.binding.mLinFavorBig.setOnClickListener {
            mVideoItem.isCollection = !mVideoItem.isCollection
            saveUserDetailCollection()
        }

        //分享
        binding.mLinShareSmall.setOnClickListener { showSharePop() }
        mVodControlView.binding.mLinShareBig.setOnClickListener { showSharePop() }

        loadCountUser()

        EventBus.getDefault().post(CourseViewCountEvent(mVideoItem.productDetailId))

        // The player factory and URL are set before start() is called further down.
        binding.mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create())
        binding.mVideoView.setUrl(mVideoItem.fileSrc)

        binding.mTitleView.leftImg.setOnClickListener {
            finish()
        }
        mVoiceView = binding.mTitleView.rightImg
        mVoiceView.show()
        mVoiceView.setImageResource(R.drawable.video_player_selector_voice_button)
        // The icon's selection and the mute flag are flipped in the same click.
        mVoiceView.setOnClickListener {
            binding.mTitleView.rightImg.isSelected = !binding.mTitleView.rightImg.isSelected
            binding.mVideoView.isMute = !binding.mVideoView.isMute
        }
        // The observer is tied to this activity's lifecycle. LiveData delivers its latest value to
        // a new observer, so a value set earlier takes effect on creation.
        voiceOpenLiveData.observe(this) {
            it?.apply {
                binding.mTitleView.rightImg.isSelected = !this
            }
        }
        binding.mVideoView.setScreenScaleType(BaseVideoView.SCREEN_SCALE_16_9)
        binding.mVideoView.start()

        //设置背景色
        binding.mVideoView.setPlayerBackgroundColor(resources.getColor(R.color.black))

        binding.mVideoView.setOnStateChangeListener(object :
            BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                //播放完成
                if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    // A finished video closes the activity.
                    finish()
                }
            }

            // Both controls are removed before one is added back, so the same component is never
            // attached twice. In full screen only the big control is attached; in every other state
            // only the small one.
            override fun onPlayerStateChanged(playerState: Int) {
                // Shown first so that any state other than full screen brings back the layout that
                // full screen hid.
                binding.mSmallLayout.show()
                //全屏
                if (playerState == BaseVideoView.PLAYER_FULL_SCREEN) {
                    binding.mSmallLayout.hide()
                    //设置背景色
                    binding.mVideoView.setPlayerBackgroundColor(resources.getColor(R.color.transparent))
                    mController.removeControlComponent(mVodControlView)
                    mController.removeControlComponent(mVodControlSmallView)
                    mController.addControlComponent(mVodControlView)
                } else {
                    //设置背景色
                    binding.mVideoView.setPlayerBackgroundColor(resources.getColor(R.color.black))
                    mController.removeControlComponent(mVodControlSmallView)
                    mController.removeControlComponent(mVodControlView)
                    mController.addControlComponent(mVodControlSmallView)
                }
            }
        })

        // Pauses the music player so its audio does not overlap the video. The event posted below
        // with false does the same for background audio, and onDestroy posts true.
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().pauseMusic()
        }
        // Landscape is requested before entering full screen.
        binding.mFullScreenBtn.setOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.mVideoView.startFullScreen()
        }

        EventBus.getDefault().post(ChangeBgAudioStartPauseEvent(false))

        //隐藏通知栏控制器
        StarrySky.closeNotification()

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                // The seek happens only when the drag is released. Multiplying by 1f turns the
                // arithmetic into floats. Example: a duration of 120000 ms with progress 25 of max
                // 100 seeks to 30000.
                val position = binding.mVideoView.duration * 1f * binding.seekBar.progress / binding.seekBar.max
                binding.mVideoView.seekTo(position.toLong())
            }
        })

        // In full screen, Back leaves full screen and unlocks the controller instead of closing
        // the activity. Otherwise it finishes.
        this.onBackPressedDispatcher.addCallback(this) {//控制返回键
            if (binding.mVideoView.isFullScreen) {
                mVodControlView.toggleFullScreen()
                mController.isLocked = false
            } else {
                finish()
            }
        }
    }


    /**
     * Posts the product detail id and, on success, stores the result and updates both count
     * labels. It then seeds both piles with at most five avatars and restarts the avatar loop
     * after 2 s. On failure nothing happens: the piles stay as they are and the loop never starts.
     */
    private fun loadCountUser() {
        lifecycleScope.launch {
            RxHttp.postJson(Constant.PostSaveObjectUserCount)
                .add("objectId", mVideoItem.productDetailId)
                .toAwait(BaseRxHttp.wrapResponseParser<ProductUserCount>(javaTypeOf<ProductUserCount>()))
                .awaitResult()
                .onSuccess {
                    mProductUserCount = it
                    val userCount = String.format(
                        getString(R.string.how_many_people_watching),
                        it.count
                    )
                    binding.mUserCountTvSmall.text = userCount
                    mVodControlView.binding.mUserCountTvBig.text = userCount
                    val userDatas = ArrayList<String>()
                    // Keeps only indices 0 to 4. For example, a list of 8 seeds 5 avatars and a
                    // list of 3 seeds all 3.
                    it.list.forEachIndexed { index, s ->
                        if (index < 5) {
                            userDatas.add(it.list[index])
                        }
                    }
                    binding.mPileLayoutSmall.initDatas(userDatas)
                    binding.mPileLayoutSmall.showOrInvisible(true)
                    mVodControlView.binding.mPileLayoutBig.initDatas(userDatas)
                    mVodControlView.binding.mPileLayoutBig.showOrInvisible(true)
                    //开始自动添加用户
                    mFirstAddIndex = 5
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.sendEmptyMessageDelayed(0, 2000)
                }
        }
    }

    /**
     * Builds the controller with the complete, error and prepare components plus the small
     * control. The small control feeds the activity's own seek bar and time labels. The big
     * control is created here but only attached when onPlayerStateChanged enters full screen.
     */
    private fun initBigController() {
        //常规的点击时等控制布局
        mController = CustomVideoController(this)
        mController.videoId = mVideoItem.productDetailId
        mController.addControlComponent(CustomCompleteView(this)) //自动完成播放界面

        mController.addControlComponent(CustomErrorView(this)) //错误界面

        mController.addControlComponent(CustomPrepareView(this)) //准备播放界面


        //常规时的小型控制器
        mVodControlSmallView = CustomVodControlSmallView(this)
        mVodControlSmallView.addProgress(object : CustomVodControlView.MyControlComponent {
            override fun setProgress(duration: Int, position: Int) {
                // The guard avoids dividing by zero. Example: position 30000 of duration 120000
                // with a max of 100 gives progress 25. The time labels update even when the
                // duration is 0.
                if (duration > 0) {
                    val pos = 1f * position / duration
                    val progress = (pos * binding.seekBar.max).toInt()
                    binding.seekBar.progress = progress
                }
                binding.mTotalTime.text = PlayerUtils.stringForTime(duration)
                binding.mCurrTime.text = PlayerUtils.stringForTime(position)
            }
        })
        mVodControlView = CustomVodControlView(this)
        mVodControlView.binding.screenImage.setOnClickListener {
            // Playback is paused before the cast list opens, and the popup receives the video's
            // file URL.
            binding.mVideoView.pause()
            //投屏列表
            XPopup.Builder(ContextUtils.scanForActivity(this))
                .hasStatusBar(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .hasShadowBg(false)
                .isViewMode(true)
                .asCustom(VideoPushPopup(this, mVideoItem.fileSrc))
                .show()
        }
        // Only the small control is attached at start. onPlayerStateChanged swaps it for the big
        // one later.
        mController.addControlComponent(mVodControlSmallView)//添加小型控制器
        binding.mVideoView.setVideoController(mController)
    }


    /**
     * 收藏
     */
    private fun saveUserDetailCollection() {
        // Refreshes first so both icons show the toggled flag at once. The request then sends type
        // 1 when the item is now collected and 2 when it is not.
        refreshCollectAndShare()
        lifecycleScope.launch {
            RxHttp.postJson(Constant.SAVE_USER_DETAIL_COLLECT)
                .add("courseid", mVideoItem.productDetailId)
                .add("type", if (mVideoItem.isCollection) 1 else 2)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(javaTypeOf<String>()))
                .awaitResult()
                .onSuccess {
                    // The response string becomes the favourite count text on both layouts.
                    mVideoItem.collectionCountStr = it
                    refreshCollectAndShare()
                }.onFailure {
                    it.getErrorMsg()?.apply {
                        // Errors are shown centred and only when getErrorMsg returns a message.
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(this)
                    }
                }
        }
    }

    /**
     * 分享收藏
     */
    private fun saveShareCollection() {
        // Called after both copy and share. On success the returned string becomes the share count
        // on both layouts.
        lifecycleScope.launch {
            RxHttp.postJson(Constant.PostAddProductDetailShare)
                .add("objectId", mVideoItem.productDetailId)
                .toAwait(BaseRxHttp.wrapResponseParser<String>(javaTypeOf<String>()))
                .awaitResult()
                .onSuccess {
                    mVideoItem.collectType!!.shareCountStr = it
                    refreshCollectAndShare()
                }.onFailure {
                    it.getErrorMsg()?.apply {
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(this)
                    }
                }
        }
    }

    /**
     * The one place that copies favourite and share state onto both layouts. It needs collectType
     * to be non-null and mVodControlView to be initialised.
     */
    private fun refreshCollectAndShare() {
        binding.mFavorImageSmall.isSelected = mVideoItem.isCollection
        mVodControlView.binding.mFavorImageBig.isSelected = mVideoItem.isCollection
        //收藏大小同步
        binding.mFavorTvSmall.text = mVideoItem.collectionCountStr
        mVodControlView.binding.mFavorTvBig.text = mVideoItem.collectionCountStr
        //分享大小同步
        binding.mShareTvSmall.text = mVideoItem.collectType!!.shareCountStr
        mVodControlView.binding.mShareTvBig.text = mVideoItem.collectType!!.shareCountStr
    }


    /**
     * 显示分享popup
     */
    private fun showSharePop() {
        // Both popup actions record a share through saveShareCollection after doing their own
        // work.
        XPopup.Builder(this)
            .hasStatusBar(true)
            .moveUpToKeyboard(false)
            .asCustom(
                ShareUrlPopup(this, object : ShareUrlView.ShareUrlListener {
                    override fun onCopy() {
                        // The copied link is built from productDetailId, the same link that
                        // share() sends.
                        ClipboardUtils.copyText(Constant.urlShareVideo(mVideoItem.productDetailId))
                        toast(R.string.copy_link_success)
                        saveShareCollection()
                    }

                    override fun onShare() {
                        share(ShareUtils.SHARE_MEDIA.ALL)
                        saveShareCollection()
                    }

                })
            )
            .show()

    }


    /**
     * 分享
     */
    private fun share(platform: ShareUtils.SHARE_MEDIA) {
        // Uses the source as the title when collectType is null.
        val title = mVideoItem.collectType?.title ?: mVideoItem.source
        ShareUtils.shareWeb(
            this@FullScreenActivity,
            Constant.urlShareVideo(mVideoItem.productDetailId),
            title,
            mVideoItem.introduction,
            mVideoItem.pdImageSrc,
            platform
        )
    }


    /**
     * Undoes what onCreate set up. It restores theme audio and posts a resume event for background
     * audio, unbinds the cast service and allows playback again. It also releases the player, ends
     * the avatar loop and reopens the notification.
     */
    override fun onDestroy() {
        super.onDestroy()
        MainActivity.setOpenPageCloseThemeBgAudio(false)
        EventBus.getDefault().post(ChangeBgAudioStartPauseEvent(true))
        DLNACastManager.getInstance().unbindCastService(this)
        AppLaunchUntil.setCanPlay(true)
        binding.mVideoView.release()
        disposable?.dispose()
        // Removing all messages stops the self-reposting avatar loop, so the handler no longer
        // writes to the piles after this point.
        mHandler.removeCallbacksAndMessages(null)
        StarrySky.openNotification()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground. This class has no onResume
        // that starts it again.
        binding.mVideoView.pause()
    }

}
