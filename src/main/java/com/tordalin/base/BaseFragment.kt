/*
 * Supplies a ViewBinding-based fragment base class. It wraps the inflated layout in a FrameLayout
 * with a centered GIF loading indicator. It caches that root view so later onCreateView calls
 * reuse it, and it reports first-visible and visibility changes to subclasses. openCourse chooses
 * a path from a product detail type. The audio path fetches a product's audio list, fills the
 * StarrySky playlist and posts player events over EventBus. The video path fetches a video list
 * and then opens full-screen playback, the VIP screen or the pay screen. Payment runs startPay,
 * then payCourse, then payMoney, which stores the listener and broadcasts a PayStartEvent; the
 * channel loop started in initView hands matching PayResultEvent instances back to that listener.
 */
package com.tordalin.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cunoraz.gifview.library.GifView
import com.drake.channel.ChannelScope
import com.drake.channel.broadcastChannel
import com.drake.channel.sendEvent
import com.tordalin.R
import com.tordalin.constant.Constant
import com.tordalin.constant.CourseType
import com.tordalin.entity.CategoryVideoListInfo2
import com.tordalin.entity.PayResultEvent
import com.tordalin.entity.PayResultStatus
import com.tordalin.entity.PayStartEvent
import com.tordalin.entity.ProductDataMainInfo
import com.tordalin.entity.ProductDetail
import com.tordalin.entity.ProductInfo
import com.tordalin.entity.UserInfo
import com.tordalin.entity.VideoItem
import com.tordalin.event.ShowBigPlayerEvent
import com.tordalin.event.ShowMiniPlayerEvent
import com.tordalin.extensions.errorMsg
import com.tordalin.extensions.toast
import com.tordalin.http.bean.PayModel
import com.tordalin.manager.UserManager
import com.tordalin.pay.PayUtil
import com.tordalin.pay.PayUtil.PayListener
import com.tordalin.ui.EmtActivity
import com.tordalin.ui.MainActivity
import com.tordalin.ui.conch.ConchSuperVipPop
import com.tordalin.ui.login.LoginActivity
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.ui.offline.FullScreenActivity
import com.tordalin.utils.MediaPlayerController
import com.tordalin.utils.ObjectChangeUtil
import com.tordalin.utils.notchtools.helper.NotchStatusBarUtils
import com.tordalin.widget.CustomPopup
import com.tordalin.widget.FooterEmptyView
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

/**
 * The constructor takes the binding's inflate function, for example a subclass passes
 * FooBinding::inflate. The class also acts as the root view's touch listener.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), View.OnTouchListener {

    /**
     * Assigned only when onCreateView builds the root, so showLoadDialog or hideLoadDialog called
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var gifView: GifView
    private var _binding: VB? = null
    /**
     * Throws NullPointerException until the first onCreateView has run; after that it keeps
     * returning the same binding, because the root is reused.
     */
    val binding: VB get() = _binding!!
    /**
     * Ensures onFragmentFirstVisible runs at most once per instance, whether onViewCreated or
     * setUserVisibleHint triggers it.
     */
    private var isFirstEnter = true

    /**
     * The last visibility reported to subclasses. It lets a false hint fire
     * onFragmentVisibleChange(false) only after a true was reported.
     */
    private var isFragmentVisible = false
    /**
     * The cached root can come back through onViewCreated more than once; this flag keeps initView
     * and the initial visibility callbacks to the first pass.
     */
    private var isNavigationViewInit = false

    /**
     * Set by payMoney and called from the channel loop in initView; cleared in onDestroy.
     */
    @JvmField
    protected var mListener: PayListener? = null
    /**
     * Job of the PayResultEvent subscription loop; onDestroy cancels it so the loop stops
     * delivering to a destroyed fragment.
     */
    private var receiveEventHandler: Job? = null
    /**
     * Built on the first showLoadPop and reused after that.
     */
    private var mLoadingPop: BasePopupView? = null
    private var mCollectStateChangeListener: OnCollectStateChangeListener? = null

    /**
     * The FrameLayout root returned by every onCreateView call after the first.
     */
    private var mRootView: View? = null
    val loadState = MutableLiveData<LoadState>()

    /**
     * Assigned in courseDetail's success path just before the paid branch reads it; reading it
     * earlier throws.
     */
    protected lateinit var product: ProductInfo

    /**
     * Like loadSuccess and loadFail, this uses LiveData's synchronous value setter, so call it on
     * the main thread.
     */
    fun loading() {
        loadState.value = LoadState.Loading()
    }

    fun loadSuccess() {
        loadState.value = LoadState.Success()
    }

    fun loadFail() {
        loadState.value = LoadState.Fail()
    }

    fun setCollectStateChangeListener(listener: OnCollectStateChangeListener) {
        this.mCollectStateChangeListener = listener
    }

    interface OnCollectStateChangeListener {
        fun onChange()
    }

    /**
     * Created on the first onViewCreated pass before initView, so subclasses can use it inside
     * initView.
     */
    lateinit var mFooter: FooterEmptyView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view cannot have two parents, so a reused root must be removed from its old container
        // first; otherwise the fragment manager's addView would throw IllegalStateException.
        if (null == mRootView) {
            _binding = inflate(inflater, container, false)

            val frameLayout = FrameLayout(requireContext())

            gifView = GifView(requireContext())
            gifView.setGifResource(R.mipmap.loading)
            gifView.visibility = View.GONE

            // FrameLayout draws children in the order they are added, so adding the binding root
            // first puts the GIF on top of the content.
            _binding?.also { frameLayout.addView(it.root) }
            frameLayout.addView(gifView)
            // addView has already given the GIF FrameLayout.LayoutParams, so the cast holds.
            // Setting gravity without requestLayout still works because nothing has been laid out
            // yet.
            val p = gifView.layoutParams as FrameLayout.LayoutParams
            p.gravity = Gravity.CENTER
            mRootView = frameLayout
        } else {
            if (mRootView?.parent is ViewGroup) {
                val parent = mRootView!!.parent as ViewGroup
                parent.removeView(mRootView)
            }
        }
        return mRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onTouch returns true, so any touch that no child consumes stops at this root instead of
        // reaching views behind it.
        view.setOnTouchListener(this)

        if (!isNavigationViewInit) {
            super.onViewCreated(view, savedInstanceState)

            // FooterEmptyView is built from context, so this runs only while the fragment is
            // attached.
            mFooter = FooterEmptyView(context)
            initView(view)
            // userVisibleHint defaults to true. A fragment shown without a pager therefore gets
            // onFragmentFirstVisible and then onFragmentVisibleChange(true) right after initView.
            if (userVisibleHint) {
                if (isFirstEnter) {
                    onFragmentFirstVisible()
                    isFirstEnter = false
                }
                onFragmentVisibleChange(true)
                isFragmentVisible = true

            }
            isNavigationViewInit = true
        }
    }

    open fun onFragmentFirstVisible() {
    }

    open fun onFragmentVisibleChange(isVisible: Boolean) {
    }

    /**
     * The locale is applied again on every resume, before the superclass resume runs.
     */
    override fun onResume() {
        //更新语言
        BaseApplication.INSTANCE.setLocale()
        super.onResume()
    }

    /**
     * Open so subclasses can change how status bar or notch padding is applied to a view.
     */
    open fun paddingSmart(view: View) {
        NotchStatusBarUtils.setPaddingSmart(context, view)
    }

    /**
     * Subclasses that override this must call super, or pay results never reach mListener.
     */
    open fun initView(view: View) {

        // Results are filtered by this simple class name, the same name payMoney puts into
        // PayStartEvent. Every live instance of the same fragment class therefore receives the
        // same result.
        val pageName = FragmentUtils.getSimpleName(this)
        // Because the array is empty, the check below accepts events with any tag.
        val tags = arrayOf<String>()
        receiveEventHandler = ChannelScope().launch {
            //tags 代表支持接收的标签
            for (channelEvent in broadcastChannel.openSubscription()) {
                if (channelEvent.event !is PayResultEvent) continue
                if (tags.isEmpty() || tags.contains(channelEvent.tag)) {
                    val event = channelEvent.event as PayResultEvent
                    if (pageName == event.pageName) {
                        when (event.status) {
                            PayResultStatus.START -> {
                                //支付开始
                                mListener?.onPayStart()
                            }

                            PayResultStatus.SUCCESS -> {
                                //支付成功
                                mListener?.onPaySuccess(event.successData!!)
                            }

                            PayResultStatus.FAIL -> {
                                //支付失败
                                mListener?.onPayFail(event.failData!!)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing while offline. The existing popup is dismissed before show is called, and the
     * instance is built only once.
     */
    open fun showLoadPop() {
        if (!NetworkUtils.isConnected()) return
        mLoadingPop?.dismiss()
        if (mLoadingPop == null) {
            mLoadingPop = XPopup.Builder(requireContext())
                .hasStatusBar(true)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(BaseLoadingPopup(requireContext()))
        }
        mLoadingPop?.show()
    }

    open fun hideLoadPop() {
        mLoadingPop?.dismiss()
    }

    /**
     * The lighter alternative to showLoadPop: it only toggles the GIF overlaid on the content, and
     * it is skipped while offline.
     */
    open fun showLoadDialog() {
        if (!NetworkUtils.isConnected()) return
        gifView.visibility = View.VISIBLE
    }

    open fun hideLoadDialog() {
        gifView.visibility = View.GONE
    }


    /**
     * 获取和设置当前Fragment的：用户是否可见 的状态
     *
     * @param isVisibleToUser 可见状态 true：可见
     * false：不可见
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mRootView == null) {
            return
        }
        if (isFirstEnter && isVisibleToUser) {
            onFragmentFirstVisible()
            isFirstEnter = false
        }
        if (isVisibleToUser) {
            isFragmentVisible = true
            onFragmentVisibleChange(true)
            return
        }
        if (isFragmentVisible) {
            isFragmentVisible = false
            onFragmentVisibleChange(false)
        }
    }


    /**
     * Always consumes the event (see onViewCreated).
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Stops the payment loop, drops the pay listener and closes the loading popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        receiveEventHandler?.cancel()
        mListener = null
        mLoadingPop?.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 显示支付方式选择弹窗
     */
    private fun checkPayPop(listener: CustomPopup.OnPayTypeListener) {
        XPopup.Builder(context)
            .hasStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(CustomPopup(requireContext(), listener)).show()
    }

    /**
     * 课程跳转
     * @param isBreath 是否是呼吸课
     */
    fun openCourse(
        productDetailType: String?,
        productId: String?,
        title: String? = "",
        productDetailId: String = "",
        isSuperProduct: Boolean = false,//是否是贝壳产品列表跳转
        isBreath: Boolean = false/*是否是呼吸课*/
    ) {
        // A null productId ends the call. Known types take the branches below: "8" calls
        // courseDetail with isSingle=true; "7" loads video data; "1" with an empty detail id
        // navigates to videoFragment and otherwise loads video data; "400" starts EmtActivity. A
        // null or any other type falls through. Example: a null type with an empty detail id and
        // isSuperProduct=false navigates to audioCourseFragment.
        if (productId == null) {
            return
        }
        if (productDetailType != null) {
            when (productDetailType) {
                "8" -> { //音频
                    //进入音频详情
                    courseDetail(productId, productDetailId, true, isBreath)
                    return
                }

                "7" -> {
                    loadVideoData(productId, productDetailId, isBreath)
                    return
                }

                "1" -> { //视频
                    if (productDetailId.isEmpty()) {
                        findNavController().navigate(
                            R.id.videoFragment,
                            Bundle().apply {
                                putString("productId", productId)
                            })
                    } else {
                        loadVideoData(productId, productDetailId, isBreath)
                    }
                    return
                }

                "400" -> {
                    EmtActivity.start(requireActivity())
                    return
                }
            }
        }
        //不为空是点单个音频 为空表示点击了专辑
        if (productDetailId.isEmpty()) {
            if (isSuperProduct) {
                findNavController().navigate(
                    R.id.conchCourseFragment,
                    Bundle().apply {
                        putString("productId", productId)
                    })
            } else {
                findNavController().navigate(
                    R.id.audioCourseFragment,
                    Bundle().apply {
                        putString("productId", productId)
                    })
            }
        } else {
            courseDetail(productId, productDetailId, false, isBreath)
        }
    }

    /**
     * Shows the popup and requests the product's video list. It then chooses one item and either
     * plays it full screen or sends the user to pay.
     */
    private fun loadVideoData(
        productId: String,
        productDetailId: String,
        isBreath: Boolean
    ) {
        showLoadPop()
        lifecycleScope.launch {
            RxHttp.postJson("Product/PostProductDetailShiPinList")
                .add("productid", productId)
                .toAwait<CategoryVideoListInfo2>()
                .awaitResult {
                    hideLoadPop()
                    // An empty list gives a toast and stops; the popup is already hidden.
                    if (it.data.size == 0) {
                        toast(R.string.course_empty_remind)
                        return@awaitResult
                    }
                    var payData: VideoItem? = null
                    // With no detail id, the first video is used. Otherwise every match overwrites
                    // payData, so duplicate ids resolve to the last one. No match returns without
                    // feedback.
                    if (productDetailId.isEmpty()) {
                        payData = it.data[0]
                    } else {
                        it.data.onEach { itemData ->
                            if (itemData.productDetailId == productDetailId) {
                                payData = itemData
                            }
                        }
                    }
                    if (payData == null) return@awaitResult
                    // Breath courses are marked free on the selected item before the check below,
                    // which reads collectType.isFree.
                    if (isBreath) payData!!.isFree = true
                    // Both collectType must be non-null and its isFree must be true for the free
                    // path; anything else goes to payment.
                    if (payData!!.collectType != null && payData!!.collectType!!.isFree) {
                        //免费
                        if (productDetailId.isEmpty()) {
                            FullScreenActivity.intent(
                                requireActivity(),
                                it.data[0]
                            )
                        } else {
                            // Starts FullScreenActivity once for each item whose id matches.
                            it.data.onEach { itemData ->
                                if (itemData.productDetailId == productDetailId) {
                                    FullScreenActivity.intent(
                                        requireActivity(),
                                        itemData
                                    )
                                }
                            }

                        }
                    } else {
                        // A model that requires VIP opens openVipTypeFragment with type "4";
                        // otherwise payFragment receives the serialized model, with audition set
                        // to false.
                        val model = PayUtil.transPayModel(payData!!)
                        if (model.isJumpVip) {
                            findNavController().navigate(R.id.openVipTypeFragment, Bundle().apply {
                                putString(
                                    "OPEN_VIP_TYPE_KEY",
                                    "4"
                                )
                            })
                        } else {
                            findNavController().navigate(R.id.payFragment, Bundle().apply {
                                putSerializable("pay_model_key", model)
                                putBoolean("pay_audition_key", false)
                            })
                        }
                    }
                }.onFailure {
                    // Failures show the server message centered, if there is one, and always close
                    // the popup.
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    hideLoadPop()
                }
        }
    }

    /**
     * Fetches a product's audios. It then queues and plays the chosen one, or routes to VIP,
     * payment or a toast if it is not free.
     */
    private fun courseDetail(
        productId: String,
        productDetailId: String,
        isSingle: Boolean,
        isBreath: Boolean
    ) {
        // The playlist is cleared before the request and again on success, so nothing old stays
        // queued.
        StarrySky.with().clearPlayList()
        showLoadPop()
        lifecycleScope.launch {
            RxHttp.postJson("Conch/PostSuperAudioByDetailIdV2")
                .add("productId", productId)
                .toAwait<ProductDataMainInfo>()
                .awaitResult {
                    try {
                        StarrySky.with().clearPlayList()
                        Log.e("----------", "1111111111")
                        hideLoadPop()
                        // No playback starts with an empty list or without a network connection;
                        // each case shows its own toast.
                        if (it.data.audioList.size == 0) {
                            toast(R.string.course_empty_remind)
                        } else if (!NetworkUtils.isConnected()) {
                            toast(R.string.common_error_net)
                        } else {
                            product = it.data.product
                            val audioAllInfoList = it.data.audioList
                            if (it.data.audioList.size == 0) return@awaitResult
                            it.data.audioAddProduct(this)
                            var playInfo: ProductDetail? = null
                            // The audio is chosen the same way as the video in loadVideoData: the
                            // first item with no detail id, otherwise the last match. With no
                            // match nothing happens.
                            if (productDetailId.isEmpty()) {
                                playInfo = it.data.audioList[0]
                            } else {
                                it.data.audioList.onEach { itemData ->
                                    if (itemData.productDetailId == productDetailId) {
                                        playInfo = itemData
                                    }
                                }
                            }
                            playInfo?.let { playInfoBean ->
                                //呼吸课
                                if (isBreath) playInfoBean.isFree = true

                                // playInfoBean is an element of audioList, so marking a breath
                                // course free also lets it pass the info.isFree check below. Only
                                // free audios are queued in StarrySky, while playingSongInfo is
                                // taken from the chosen item.
                                if (playInfoBean.isFree) {
                                    var playingSongInfo = SongInfo()
                                    it.data.audioList.onEach { info ->
                                        val songInfo = ObjectChangeUtil.audioToSong(info)
                                        if (playInfo!!.productDetailId == info.productDetailId) {
                                            playingSongInfo = songInfo
                                        }
                                        if (info.isFree) {
                                            StarrySky.with().addSongInfo(songInfo)
                                        }

                                    }
                                    //开启的时候本地记录一个开启状态
                                    MediaPlayerController.getInstance(context).setAudioBarClosed(false)
                                    val isEmotionFragment =
                                        (requireActivity() is MainActivity && (requireActivity() as MainActivity).isEmotionPage)
                                    val isJumpEmtPlayerPage =
                                        CourseType.isEmtPlayer(playInfoBean.productDetailType)

                                    // On the emotion page, or for an emt player type, the queue is
                                    // reduced to the chosen audio. Otherwise currentAudioList
                                    // receives the whole list, paid items included, while
                                    // StarrySky holds only the free ones.
                                    if (isEmotionFragment || isJumpEmtPlayerPage) {//情绪页面或情绪播放器只放入当前音频
                                        NowPlayUtil.currentAudioList.postValue(
                                            mutableListOf(
                                                playInfoBean
                                            )
                                        )
                                        StarrySky.with().clearPlayList()
                                        StarrySky.with().addSongInfo(playingSongInfo)
                                    } else {//不是则添加进列表，有上一个下一个按钮
                                        NowPlayUtil.currentAudioList.postValue(audioAllInfoList)
                                    }
                                    //准备当前播放的数据
                                    NowPlayUtil.currentAudioData.postValue(playInfoBean)
                                    StarrySky.with().playMusicById(playingSongInfo.songId)
                                    // Example: a "8" click with an empty detail id has
                                    // isSingle=true and opens the big player. A fall-through album
                                    // item with a detail id also opens it. Only an album click
                                    // with isSingle=false and no detail id shows the mini player.
                                    if (isSingle || !productDetailId.isEmpty()) {
                                        //单个音频的点击直接进入播放页面
                                        EventBus.getDefault().post(ShowBigPlayerEvent(false))
                                    } else {
                                        EventBus.getDefault().post(ShowMiniPlayerEvent(false))
                                    }
                                } else {
                                    // The pay model is built from the product, not the chosen
                                    // audio. Products where isSuperProduct is true only get the
                                    // not-free toast here.
                                    val model = PayUtil.transPayModel(product)
                                    if (!product.isSuperProduct){
                                        if (model.isJumpVip) {
                                            findNavController().navigate(
                                                R.id.openVipTypeFragment,
                                                Bundle().apply {
                                                    putString(
                                                        "OPEN_VIP_TYPE_KEY",
                                                        "4"
                                                    )
                                                })
                                        } else {
                                            findNavController().navigate(R.id.payFragment, Bundle().apply {
                                                putSerializable("pay_model_key", model)
                                                putBoolean("pay_audition_key", false)
                                            })
                                        }
                                    }else{
                                        toast(R.string.conch_not_free)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }.onFailure {
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    hideLoadPop()
                }
        }
    }

    /**
     * 支付首页相关
     * @param payModel 支付类型
     * @param listener 支付回调 内部已做处理，这里可以空判断
     */
    open fun startPay(payModel: PayModel, listener: PayListener? = null) {
        // Visitors first choose between logging in, which calls LoginActivity.logout, and
        // continuing as a visitor. Other users go straight to payCourse.
        if (UserManager.user.isVisitor) {
            checkPayPop(object : CustomPopup.OnPayTypeListener {
                override fun onLoginPay() {
                    LoginActivity.logout(activity!!)
                }

                override fun onVisitorPay() {
                    payCourse(payModel, listener)
                }
            })
        } else {
            payCourse(payModel, listener)
        }
    }

    private fun showSuperVipPop(payModel: PayModel, listener: PayListener? = null) {
        // The popup cannot be dismissed by a back press or an outside tap; payment starts only
        // through its onPay callback.
        XPopup.Builder(context)
            .hasStatusBar(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ConchSuperVipPop(requireContext(),payModel,
                object : ConchSuperVipPop.OnPayListener {
                    override fun onPay() {
                        payMoney(payModel, listener)
                    }
                })).show()
    }

    private fun payCourse(payModel: PayModel, listener: PayListener? = null) {
        // A non-null goodsSuperVipTotal puts the super VIP offer popup in front of payment;
        // otherwise payment starts at once.
        if (payModel.goodsSuperVipTotal != null){//是否在超级会员的列表里
            showSuperVipPop(payModel,listener)
        }else{
            payMoney(payModel, listener)
        }
    }

    private fun payMoney( payModel: PayModel, listener: PayListener? = null){
        // Replaces any earlier listener, so only the latest payment's callbacks are delivered. A
        // null listener means results are received but ignored.
        mListener = listener
        val pageName = FragmentUtils.getSimpleName(this)
        sendEvent(PayStartEvent(pageName!!, payModel))
    }

    /**
     * Opens the web payment URL from Constant in whatever app handles ACTION_VIEW, after a toast.
     */
    private fun openPayWeb() {
        toast(R.string.pay_by_web)
        val uri = Uri.parse(Constant.urlWebPay())
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * 刷新用户信息
     */
    fun refreshUser() {
        // Runs in the fragment's lifecycleScope; a successful response replaces the user held by
        // UserManager.
        lifecycleScope.launch {
            RxHttp.postJson("User/PostUser")
                .add("", "")
                .toAwait<UserInfo>()
                .awaitResult {
                    UserManager.setUser(it)
                }
        }
    }
}
