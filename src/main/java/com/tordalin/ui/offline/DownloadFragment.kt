/*
 * Shows the completed offline downloads of one product, picked out by the "extra_product_id"
 * argument, and lets the user play, delete or clear them. initView wires the toolbar and list,
 * then reads Aria's completed tasks through handleData, which keeps taskList and the adapter's
 * rows in the same order. onResume fetches the product's course info into audioAllMap, which the
 * adapter reads to decide lock icons. The playback LiveData drives the adapter's single
 * highlighted row. Both delete dialogs index into or walk taskList, so they depend on handleData
 * having filled it.
 */
package com.tordalin.ui.offline

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentDownloadBinding
import com.tordalin.entity.ProductMainInfo
import com.tordalin.entity.ProductDetail
import com.tordalin.event.ShowBigPlayerEvent
import com.tordalin.extensions.formatTime
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.extensions.showOrHide
import com.tordalin.ui.main.music.NowPlayUtil
import com.tordalin.utils.ObjectChangeUtil
import com.tordalin.widget.ImageEmptyView
import com.lxj.xpopup.XPopup
import com.lzx.starrysky.StarrySky
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait
import timber.log.Timber
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DownloadFragment :
    BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {

    private var downloadDisposable: Disposable? = null

    private val mGson = Gson()
    /**
     * Parsed rows shown in the list, rebuilt on each handleData call and kept index-aligned with
     * taskList.
     */
    private val audioList = ArrayList<ProductDetail>()

    /**
     * Course entries keyed by productDetailId; loadCourse only adds or overwrites entries, so ids
     * from earlier loads stay.
     */
    val audioAllMap = HashMap<String, ProductDetail>()
    /**
     * Aria tasks for the shown rows, same order as audioList, so a row position is also a taskList
     * index.
     */
    private val taskList = ArrayList<DownloadEntity>()
    val mAdapter = DownloadAdapter()
    private val productId: String? by lazy { arguments?.getString("extra_product_id") }

    override fun initView(view: View) {
        binding.mTitleView.binding.toolbarBack.setOnClickListener { findNavController().navigateUp() }
        binding.mTitleView.binding.tvRightTitle.setText(R.string.clear_all_cache)
        binding.mTitleView.binding.tvRightTitle.setOnClickListener { showDeleteAllDialog() }
        binding.mRecyclerView.adapter = mAdapter
        val mEmptyView = ImageEmptyView(context)
        mEmptyView.setRemind(R.mipmap.empty_audio, R.string.empty_cache)
        mAdapter.setEmptyView(mEmptyView)

        mAdapter.setOnItemClickListener { _, _, position ->
            val audio = mAdapter.data[position]
            // With a network the course screen opens; without one the downloaded copy plays
            // through StarrySky.
            NetworkUtils.isAvailableAsync { isAvailable ->
                if (isAvailable) {
                    openCourse(
                        audio.productDetailType.toString(),
                        audio.productId,
                        audio.title,
                        audio.productDetailId
                    )
                } else {
                    // Offline: play the downloaded audio directly
                    StarrySky.with().clearPlayList()
                    // The playlist is cleared first so this one song is the only queued item
                    // before it is played by its id.
                    val songInfo = ObjectChangeUtil.audioToSong(audio)
                    StarrySky.with().addSongInfo(songInfo)
                    NowPlayUtil.currentAudioData.postValue(audio)
                    StarrySky.with().playMusicById(songInfo.songId)
                    EventBus.getDefault().post(ShowBigPlayerEvent())
                }
            }

        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            showDeleteDialog(position)
            // Returning true consumes the long press so the item click does not also fire.
            true
        }

        // Only the PLAYING stage highlights a row, matched by song id; any other stage clears the
        // highlight.
        StarrySky.with().playbackState().observe(this) { playbackStageBean ->
            if (playbackStageBean.stage == "PLAYING") {
                val mediaId: String = playbackStageBean.songInfo?.songId ?: ""
                mAdapter.selectMediaId(mediaId)
            } else {
                mAdapter.setSelectPosition(-1)
            }
        }
        Aria.download(this).allCompleteTask.also {
            handleData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        loadCourse(productId)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadCourse(productId: String?) {
        showLoadDialog()
        lifecycleScope.launch {
            // A null productId is sent as an empty string; on failure only the loading dialog is
            // hidden and audioAllMap stays as it was.
            RxHttp.postJson(Constant.PostSuperAudioByDetailId)
                .add("productId", productId ?: "")
                .toAwait(BaseRxHttp.wrapResponseParser<ProductMainInfo>(typeOf<ProductMainInfo>().javaType))
                .awaitResult()
                .onSuccess {
                    val allList = ArrayList<ProductDetail>()
                    allList.addAll(it.audioList)
                    allList.forEach { audio ->
                        audioAllMap[audio.productDetailId] = audio
                    }
                    // A full refresh re-runs convert for every row so lock icons reflect the newly
                    // loaded entries.
                    mAdapter.notifyDataSetChanged()
                    hideLoadDialog()
                }.onFailure { hideLoadDialog() }
        }
    }

    private fun showDeleteDialog(position: Int) {
        XPopup.Builder(context)
            .hasStatusBar(true)
            .asConfirm(getString(R.string.is_clear_audio), null) {
                // The row and its Aria task are removed at the same index, so taskList must still
                // match the adapter order here.
                mAdapter.removeAt(position)
                // taskList is read at the same index the adapter just dropped, which holds only
                // while both lists are still aligned.
                Aria.download(context).load(taskList[position].id).ignoreCheckPermissions()
                    .cancel(true)
                taskList.removeAt(position)
            }.show()
    }

    private fun showDeleteAllDialog() {
        XPopup.Builder(context)
            .hasStatusBar(true)
            .asConfirm(getString(R.string.is_clear_all_audio), null) {
                // Each task is cancelled with true before the adapter is emptied.
                taskList.forEach {
                    Aria.download(context).load(it.id).ignoreCheckPermissions()
                        .cancel(true)
                }
                mAdapter.setList(null)
            }.show()
    }

    private fun handleData(list: List<DownloadEntity>?) {
        taskList.clear()
        audioList.clear()
        if (!list.isNullOrEmpty()) {
            // Keep only completed downloads belonging to the current product
            list.forEach {
                // Each task's str field carries the row's JSON; tasks whose productId differs from
                // this screen's are skipped, so both lists stay aligned.
                val audio: ProductDetail = mGson.fromJson(it.str, ProductDetail::class.java)
                if (audio.productId == productId) {
                    taskList.add(it)
                    audio.isDownloaded = true
                    audioList.add(audio)
                }
            }
            if (audioList.isNotEmpty()) {
                // The title comes from the first kept row, so it changes only when at least one
                // download matches.
                binding.mTitleView.binding.toolbarTitle.text = audioList[0].productName
            }
        }
        // Removing the footer before re-adding it keeps a single copy after the list is replaced.
        mAdapter.removeFooterView(mFooter)
        mAdapter.setList(audioList)
        mAdapter.addFooterView(mFooter)
    }

    inner class DownloadAdapter :
        BaseQuickAdapter<ProductDetail, BaseViewHolder>(R.layout.item_download_music) {
        /**
         * Selected index within data, without the header offset; -1 means no row is highlighted.
         */
        private var position = -1
        override fun convert(holder: BaseViewHolder, audio: ProductDetail) {
            // Header rows are subtracted so the index compares against position, e.g. adapter
            // position 3 with one header gives 2.
            val index: Int = holder.bindingAdapterPosition - headerLayoutCount
            holder.setText(R.id.tvName, audio.title)
            holder.setText(R.id.tvCount, audio.viewCountStr)
            // fileDuration is multiplied by 1000 before formatting, so 95 becomes 95000.
            holder.setText(R.id.tvDuration, formatTime(audio.fileDuration * 1000))
            val ivLock = holder.getView<ImageView>(R.id.ivLock)
            // The lock shows only for known, non-free entries; rows not yet in audioAllMap never
            // show it.
            if (audioAllMap.containsKey(audio.productDetailId)) {
                ivLock.showOrHide(!audioAllMap[audio.productDetailId]!!.isFree)
            } else {
                ivLock.hide()
            }
            val ivPlayIcon = holder.getView<ImageView>(R.id.ivPlayIcon)
            if (index == position) {
                ivPlayIcon.load(R.mipmap.audio_play)
                ivPlayIcon.setPadding(10, 10, 10, 10)
            } else {
                ivPlayIcon.setImageResource(R.drawable.ic_small_pause)
                ivPlayIcon.setPadding(0, 0, 0, 0)
            }
        }

        /**
         * Redraws only the old and new rows, adding the header offset back; e.g. with one header,
         * moving from 2 to 4 refreshes adapter positions 3 and 5.
         */
        fun setSelectPosition(targetPos: Int) {
            Timber.i("setSelectPosition=$targetPos")
            if (position != targetPos) {
                val pre = position
                position = targetPos
                if (pre != -1) {
                    notifyItemChanged(pre + headerLayoutCount)
                }
                if (position != -1) {
                    notifyItemChanged(position + headerLayoutCount)
                }
            }
        }

        /**
         * A null id or an id absent from data leaves the current highlight unchanged.
         */
        fun selectMediaId(mediaId: String?) {
            mediaId?.let {
                for (detail in data) {
                    if (detail.productDetailId == mediaId) {
                        setSelectPosition(data.indexOf(detail))
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadDisposable?.dispose()
    }
}
