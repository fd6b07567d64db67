/*
 * A course page with a header view for course info and actions above the track list. The course
 * loads on every resume and on each pull to refresh. The header price comes from the app-wide
 * price cache once loadData has asked for this course's store price. Taps on tracks, and the
 * audition button, go through openCourse.
 */
package com.tordalin.ui.course

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentAudioCourseBinding
import com.tordalin.entity.ProductDetail
import com.tordalin.entity.ProductMainInfo
import com.tordalin.event.QueryPriceEvent
import com.tordalin.extensions.loadBlur
import com.tordalin.extensions.observe
import com.tordalin.pay.PayUtil
import com.tordalin.ui.conch.ConchCourseAdapter
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.widget.AudioTopView
import org.greenrobot.eventbus.EventBus

/**
 * 音频课程（专辑）页：AudioTopView 作为列表头，点击音频经 openCourse 播放或进入支付
 */
class AudioCourseFragment : BaseFragment<FragmentAudioCourseBinding>(FragmentAudioCourseBinding::inflate) {

    private val mViewModel by viewModels<AudioCourseViewModel>()
    private val mAdapter = ConchCourseAdapter()
    private lateinit var mTopView: AudioTopView
    /**
     * Read lazily from the navigation arguments; a missing id becomes an empty string.
     */
    private val productId: String by lazy { arguments?.getString("productId") ?: "" }

    override fun initView(view: View) {
        super.initView(view)
        mTopView = AudioTopView(requireContext())
        mTopView.setFragment(this)
        mTopView.setListener(object : AudioTopView.AudioTopViewListener {
            override fun onDownloadClick() {
                findNavController().navigate(R.id.downloadFragment, bundleOf("extra_product_id" to productId))
            }

            override fun onOpenVipClick() {
                findNavController().navigate(R.id.openVipTypeFragment, bundleOf("OPEN_VIP_TYPE_KEY" to "4"))
            }

            override fun onAuditionClick() {
                // Plays the first free track; if there is none, nothing happens.
                mAdapter.data.firstOrNull { it.isFree }?.let(::play)
            }

            override fun onBuyLightSpotClick() {
                // Does nothing until the course has loaded.
                val product = mViewModel.courseLiveData.value?.product ?: return
                findNavController().navigate(R.id.payFragment, bundleOf(
                    "pay_model_key" to PayUtil.transPayModel(product), "pay_audition_key" to false))
            }
        })
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.refreshLayout.setOnRefreshListener { mViewModel.loadCourseDetail(productId) }
        // The header makes adapter positions differ from data indexes, and ConchCourseAdapter
        // accounts for that.
        mAdapter.addHeaderView(mTopView)
        binding.mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> play(mAdapter.data[position]) }

        observe(this, mViewModel.courseLiveData, ::loadData)
        // Any finished state, success or failure, ends the pull-to-refresh animation.
        observe(this, mViewModel.loadState) { if (it !is LoadState.Loading) binding.refreshLayout.finishRefresh() }
        // The price map is keyed by store id, and only an entry for this course's payMoneyId
        // updates the header. A price that arrives before the course has loaded is ignored until
        // the map changes again.
        NowPlayUtil.mPriceLiveData.observe(this) { prices ->
            mViewModel.courseLiveData.value?.product?.payMoneyId?.let { prices[it] }?.let { mTopView.setPrice(it.normalPrice) }
        }
    }

    private fun loadData(data: ProductMainInfo) {
        mTopView.setProduct(data)
        binding.mBgImg.loadBlur(data.product.imageSrc, data.product.cardBg)
        mAdapter.setList(data.audioList)
        if (data.product.payMoneyId.isNotEmpty()) {
            // A map from the store id to an empty string asks for that price. Courses without an
            // id skip the query.
            EventBus.getDefault().post(QueryPriceEvent(hashMapOf(data.product.payMoneyId to "")))
        }
    }

    private fun play(detail: ProductDetail) {
        openCourse(detail.productDetailType, detail.productId, detail.title, detail.productDetailId)
    }

    override fun onResume() {
        super.onResume()
        // The flag is raised while this page is visible and lowered in onPause.
        NowPlayUtil.openAudioCourseFragment.value = true
        // Reloads on every resume, so lock states and the list refresh after coming back from
        // another page.
        mViewModel.loadCourseDetail(productId)
    }

    override fun onPause() {
        super.onPause()
        NowPlayUtil.openAudioCourseFragment.value = false
    }
}
