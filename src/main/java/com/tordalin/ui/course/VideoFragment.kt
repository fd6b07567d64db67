/*
 * Shows the chapters of a video course, reusing the download page's layout and the course track
 * row. The list loads once when the view is created, behind a loading dialog that is closed on
 * both success and failure.
 */
package com.tordalin.ui.course

import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentDownloadBinding
import com.tordalin.entity.CategoryVideoListInfo2
import com.tordalin.entity.VideoItem
import com.tordalin.extensions.errorMsg
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

/**
 * 视频课程的章节列表（openCourse 类型 "1" 且无章节 id 时进入）；点击章节再经 openCourse 打开
 */
class VideoFragment : BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {

    /**
     * Only the name, view count and lock are filled; the duration and play icon keep the row
     * layout's defaults.
     */
    private val mAdapter = object : BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_conch_course) {
        override fun convert(holder: BaseViewHolder, item: VideoItem) {
            holder.setText(R.id.tvName, item.collectType?.title)
            holder.setText(R.id.tvCount, item.collectType?.ViewCountStr)
            holder.setGone(R.id.tvLock, item.isFree)
        }
    }
    private val productId: String by lazy { arguments?.getString("productId") ?: "" }

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.binding.toolbarBack.setOnClickListener { findNavController().navigateUp() }
        binding.mRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Chapters always open as type "1", with the chapter's title and ids.
            openCourse("1", item.productId, item.collectType?.title, item.productDetailId)
        }
        showLoadDialog()
        lifecycleScope.launch {
            // Parsed as a whole into CategoryVideoListInfo2, whose data field holds the chapters.
            RxHttp.postJson(Constant.PRODUCT_DETAIL_SHIPIN_LIST)
                .add("productid", productId)
                .toAwait<CategoryVideoListInfo2>()
                .awaitResult {
                    hideLoadDialog()
                    // The toolbar title comes from the first chapter; an empty list leaves it
                    // null.
                    binding.mTitleView.binding.toolbarTitle.text = it.data.firstOrNull()?.collectType?.TitleMain
                    mAdapter.setList(it.data)
                }.onFailure {
                    hideLoadDialog()
                    // No toast is shown when the failure carries no message.
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                }
        }
    }
}
