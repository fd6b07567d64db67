/*
 * Lists the user's invite records. The view model's list is observed and then fetched each time
 * the view is built, and every row shows a nickname, a date and a round avatar.
 */
package com.tordalin.ui.invite

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentInviteRecordBinding
import com.tordalin.entity.InviteRecord
import com.tordalin.extensions.loadCircle
import com.tordalin.extensions.observe

/**
 * 邀请记录：通过自己的邀请注册的好友
 */
class InviteRecordFragment : BaseFragment<FragmentInviteRecordBinding>(FragmentInviteRecordBinding::inflate) {

    /**
     * Scoped to this fragment, so the view model lives only as long as the page.
     */
    private val mViewModel: InviteViewModel by viewModels()

    private val mAdapter = RecordAdapter()

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.binding.toolbarTitle.setText(R.string.invite_his)
        binding.mTitleView.binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.recyclerView.adapter = mAdapter
        // setList replaces the rows with each new answer.
        observe(mViewModel.recordLiveData) { mAdapter.setList(it) }
        mViewModel.postInviteRecord()
    }

    inner class RecordAdapter : BaseQuickAdapter<InviteRecord, BaseViewHolder>(R.layout.item_invite_record) {
        override fun convert(holder: BaseViewHolder, item: InviteRecord) {
            holder.setText(R.id.name, item.nickName).setText(R.id.mDateTv, item.createdDate)
            // Falls back to the default head image while loading, and when the URL is null or the
            // load fails.
            holder.getView<ImageView>(R.id.mAvatarImg).loadCircle(item.avatarUrl, R.mipmap.img_head_default)
        }
    }
}
