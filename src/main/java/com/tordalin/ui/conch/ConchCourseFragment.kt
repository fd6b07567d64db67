/*
 * Shows one course's audio list and keeps its header, list highlight and player queue in step with
 * playback and prices. The course id comes from the "productId" argument. The view model reloads
 * the course on every resume and on pull-to-refresh. Each result goes through loadData, which
 * rebuilds the header, the list and the StarrySky playlist, then posts a price query. Prices come
 * back through NowPlayUtil.mPriceLiveData and are cached in mPriceMap, which feeds both the header
 * and the pay dialog. A successful purchase reloads the course.
 */
package com.tordalin.ui.conch

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.NetworkUtils
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentConchCourseBinding
import com.tordalin.entity.PayResultFailData
import com.tordalin.entity.PayResultSuccessData
import com.tordalin.entity.ProductDetail
import com.tordalin.entity.ProductInfo
import com.tordalin.entity.ProductMainInfo
import com.tordalin.entity.ShareData
import com.tordalin.event.ConfirmOrderEvent
import com.tordalin.event.QueryPriceEvent
import com.tordalin.event.ShareEvent
import com.tordalin.event.ShowMiniPlayerEvent
import com.tordalin.extensions.loadBlur
import com.tordalin.extensions.observe
import com.tordalin.extensions.toast
import com.tordalin.extensions.touchBig
import com.tordalin.pay.PayUtil
import com.tordalin.pay.QueryProductResult
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.utils.MediaPlayerController
import com.tordalin.utils.ObjectChangeUtil
import com.tordalin.utils.removeAllAnimation
import com.tordalin.widget.ConchCourseTopView
import com.tordalin.widget.FooterEmptyView
import com.lzx.starrysky.StarrySky
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class ConchCourseFragment : BaseFragment<FragmentConchCourseBinding>(FragmentConchCourseBinding::inflate) {

    /**
     * Stays empty when the argument is missing; in that case initView returns before binds runs.
     */
    private var parentId = ""
    private var disposable: Disposable? = null
    private var audioList: List<ProductDetail> = ArrayList()
    private val mAdapter = ConchCourseAdapter()
    private lateinit var mTopView: ConchCourseTopView
    private var mProduct: ProductInfo? = null
    private var productMainInfo: ProductMainInfo? = null
    private val mViewModel by viewModels<ConchViewModel>()
    /**
     * Keyed by pay id. It is filled only from price updates that contain the current product's
     * payMoneyId, and read by loadData and onBuy.
     */
    private val mPriceMap = HashMap<String, QueryProductResult>()

    override fun initView(view: View) {
        super.initView(view)

        Aria.download(this).register()

        mTopView = ConchCourseTopView(requireContext())
        mTopView.setFragment(this)

        binding.ivBack.touchBig()
        binding.ivShare.touchBig()

        // Returning here skips the playback observer, the refresh listener and binds, so the
        // adapter is never attached to the list.
        if (arguments?.getString("productId").isNullOrEmpty()) {
            return
        }
        parentId = arguments?.getString("productId")!!

        // Highlights the playing song only while the stage is "PLAYING"; any other stage clears
        // the highlight with position -1.
        StarrySky.with().playbackState().observe(this) {
            if (it.stage == "PLAYING") {
                val songId = it.songInfo?.songId ?: ""
                mAdapter.selectMediaId(songId)
            } else {
                mAdapter.setSelectPosition(-1)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            mViewModel.loadCourseDetail(parentId)
        }
        binds()
    }

    private fun binds() {
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.ivShare.setOnClickListener {
            mProduct?.let { product ->
                val data = ShareData()
                data.url = Constant.urlShareCourse(product.id)
                data.title = product.name ?: ""
                data.introduce = product.productIntroduce ?: ""
                data.imgUrl = product.imageSrcSmall ?: ""
                EventBus.getDefault().post(ShareEvent(data))
            }
        }

        // Both branches skip to the same queue position. They differ only in whether the list
        // highlights songId or clears its selection.
        mTopView.setListener(object : ConchCourseTopView.ConchCourseTopViewListener {
            override fun onPlay(songId: String?, position: Int) {
                if (songId != null && songId.isNotEmpty()) {
                    mAdapter.selectMediaId(songId)
                    StarrySky.with().skipToQueueItem(position)
                } else {
                    mAdapter.unSelect()
                    StarrySky.with().skipToQueueItem(position)
                }
            }

            override fun onBuy() {
                // Only paid products open the dialog. The price passed in is null if no price for
                // payMoneyId has arrived yet.
                if (!mProduct!!.isFree) {
                    val data = PayDialogData(ConchPayTypeEnum.VIP_ONLY)
                    data.price = mPriceMap[mProduct!!.payMoneyId]
                    data.mProduct = mProduct
                    val fragment = ConchPayDialog(data)
                    fragment.setListener(object : PayTypeListener {
                        override fun googlePaySuperVip() {
                            // The listener is set before buyProduct so the purchase callbacks
                            // reach mBuySuperVipPayListener.
                            PayUtil.getInstance().setPayListener(mBuySuperVipPayListener)
                            PayUtil.getInstance()
                                .buyProduct(requireActivity(), Constant.GOOGLE_PAY_ID_SUPER_VIP)
                        }
                    })
                    fragment.show(childFragmentManager, "PayTypeDialog")
                }
            }
        })

        observe(this, mViewModel.courseLiveData, ::loadData)
        observe(this, mViewModel.loadState, ::changeLoadState)

        binding.mRecyclerView.adapter = mAdapter
        // Because a header view is added, loadData offsets scroll targets by headerLayoutCount.
        mAdapter.addHeaderView(mTopView)
        mAdapter.addFooterView(FooterEmptyView(requireContext()))
        binding.mRecyclerView.removeAllAnimation()
        mAdapter.setOnItemClickListener { _, _, position ->
            val detail: ProductDetail = mAdapter.data[position]
            // Items that are not downloaded cannot be played while offline.
            if (!detail.downloaded && !NetworkUtils.isConnected()) {
                toast(R.string.common_error_net)
                return@setOnItemClickListener
            }
            NowPlayUtil.currentAudioData.value?.isCollection = detail.isCollection
            NowPlayUtil.currentAudioList.postValue(audioList)
            // Only free items are playable, which matches setMedias queuing only free items.
            // Tapping the item that is already loaded toggles pause and resume; tapping a
            // different item starts it by id.
            if (detail.isFree) {
                MediaPlayerController.getInstance(context).setAudioBarClosed(false)
                NowPlayUtil.currentAudioData.postValue(detail)
                if (StarrySky.with()
                        .getNowPlayingSongId() == detail.productDetailId
                ) {
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().pauseMusic()
                    } else {
                        StarrySky.with().restoreMusic()
                        EventBus.getDefault().post(ShowMiniPlayerEvent())
                    }
                } else {
                    StarrySky.with().playMusicById(detail.productDetailId)
                    EventBus.getDefault().post(ShowMiniPlayerEvent())
                }
            } else {
                toast(R.string.conch_not_free)
            }
        }
        // Updates are ignored until a course has loaded and until the map contains the current
        // payMoneyId. After that the whole map is merged and the header shows normalPrice.
        NowPlayUtil.mPriceLiveData.observe(this) {
            productMainInfo?.let { product ->
                if (it.containsKey(mProduct!!.payMoneyId)) {
                    mPriceMap.putAll(it)
                    val price = mPriceMap[mProduct!!.payMoneyId]!!.normalPrice
                    mTopView.setProduct(product, price)
                }
            }
        }
    }

    /**
     * Receives each course result. It clears the playlist first, so repeated loads (one per
     * resume) do not stack duplicate songs. The header gets a price only if one is already cached.
     */
    fun loadData(data: ProductMainInfo) {
        StarrySky.with().clearPlayList()
        this.productMainInfo = data
        this.mProduct = data.product
        if (mPriceMap.containsKey(mProduct!!.payMoneyId)) {
            val price = mPriceMap[mProduct!!.payMoneyId]!!.normalPrice
            mTopView.setProduct(data, price)
        } else {
            mTopView.setProduct(data)
        }
        audioList = data.audioList
        binding.mBgImg.loadBlur(data.product.imageSrc, data.product.cardBg)
        data.audioAddProduct(this)
        val idList = HashMap<String, String>()
        // Blank ids are left out of the query. For example, payMoneyId "a" with an empty
        // superGooglePayMoneyId queries only "a" and the super VIP id. The values are unused empty
        // strings.
        if (data.product.payMoneyId.length > 0) {
            idList[data.product.payMoneyId] = ""
        }
        if (data.product.superGooglePayMoneyId.length > 0) {
            idList[data.product.superGooglePayMoneyId] = ""
        }
        idList[Constant.GOOGLE_PAY_ID_SUPER_VIP] = ""
        EventBus.getDefault().post(QueryPriceEvent(idList))
        mAdapter.setList(audioList)
        val playingAudioId = StarrySky.with().getNowPlayingSongId()
        if (StarrySky.with().isPlaying()) {
            mAdapter.selectMediaId(playingAudioId)
            // Starts a smooth scroll for each entry whose id matches the playing song. With one
            // header, the item at index 3 scrolls to adapter position 4.
            for ((index,_) in audioList.withIndex()) {
                if (audioList[index].productDetailId == playingAudioId) {
                    val recyclerView: RecyclerView = binding.mRecyclerView
                    val smoothScroller: RecyclerView.SmoothScroller =
                        CenterSmoothScroller(recyclerView.context)
                    smoothScroller.targetPosition = index + mAdapter.headerLayoutCount
                    val layoutManager = recyclerView.layoutManager
                    layoutManager!!.startSmoothScroll(smoothScroller)
                }
            }
        }
        // Runs after clearPlayList, so the queue holds only this course's free items.
        setMedias()
    }

    // Smooth scroller that brings the target item to the center of the list
    private class CenterSmoothScroller(context: Context?) :
        LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and returns the shift that aligns the two centers. For a box of
         * 0..1000 (center 500) and a view at 1200..1300 (center 1250), it returns 500 - 1250 =
         * -750, moving the view up 750 px.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    /**
     * Queues free items in list order. Queue positions therefore count only free items, not list
     * positions.
     */
    private fun setMedias() {
        for (detail in audioList) {
            if (detail.isFree) {
                val song = ObjectChangeUtil.audioToSong(detail)
                StarrySky.with().addSongInfo(song)
            }
        }
    }


    /**
     * Any state other than Loading hides the dialog and ends the pull-to-refresh animation.
     */
    fun changeLoadState(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            showLoadDialog()
        } else {
            hideLoadDialog()
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    private val mBuySuperVipPayListener : PayUtil.PayListener = object : PayUtil.PayListener{
        override fun onPayStart() {
            showLoadPop()
        }

        override fun onPayFail(result: PayResultFailData) {
            hideLoadPop()
            toast(result.errorMsg)
        }

        // Refreshes the user, then reloads the course so newly unlocked items show, and posts
        // ConfirmOrderEvent.
        override fun onPaySuccess(result: PayResultSuccessData) {
            hideLoadPop()
            refreshUser()
            mViewModel.loadCourseDetail(parentId)
            EventBus.getDefault().post(ConfirmOrderEvent())
            toast(R.string.pay_success)
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen rebuilds the list and the playlist
        // through loadData.
        mViewModel.loadCourseDetail(parentId)
    }

}
