/*
 * Lists an agent's gift cards, and each row reuses the detail layout of a single card. initView
 * sets the title and list through MyGiftCardFragment.initList, observes myGiftCardAgentData and
 * then asks PayViewModel for it, so the adapter fills when the answer posts. Each new row view is
 * turned into a list row by MyGiftCardFragment.asRow, and convert binds every field of a
 * GivenAgent to it.
 */
package com.tordalin.ui.vip

import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentDownloadBinding
import com.tordalin.databinding.FragmentMyGiftCardAgentDetailGiveBinding
import com.tordalin.entity.GivenAgent
import com.tordalin.extensions.load
import com.tordalin.extensions.loadCircle
import com.tordalin.extensions.observe
import com.tordalin.extensions.showOrHide
import com.tordalin.ui.order.PayViewModel

/**
 * 代理的礼品卡：每张卡一行，带订单号与备注
 */
class MyGiftCardAgentFragment : BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {
    /**
     * viewModels() scopes the model to this fragment, so its data is not shared with
     * MyGiftCardFragment.
     */
    private val mViewModel: PayViewModel by viewModels()
    private val mAdapter = GivenAgentAdapter()

    override fun initView(view: View) {
        super.initView(view)
        MyGiftCardFragment.initList(this, mAdapter)
        // setList replaces all rows with each answer the LiveData delivers.
        observe(mViewModel.myGiftCardAgentData) { mAdapter.setList(it) }
        mViewModel.getMyGiftCardAgent()
    }

    inner class GivenAgentAdapter :
        BaseQuickAdapter<GivenAgent, BaseViewHolder>(R.layout.fragment_my_gift_card_agent_detail_give) {
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) =
            MyGiftCardFragment.asRow(viewHolder)

        override fun convert(holder: BaseViewHolder, item: GivenAgent) {
            // bind only looks up the views already inside itemView; it inflates nothing.
            val row = FragmentMyGiftCardAgentDetailGiveBinding.bind(holder.itemView)
            row.mCardBgImg.load(item.ImageSrc)
            row.mTitleTv.text = item.Title
            row.mContentTv.text = item.MiddleTitle
            row.mNameTv.text = item.Name
            row.mHeadImg.loadCircle(item.ReceivedIconPath, R.mipmap.img_head_default)
            row.mUserNameTv.text = item.ReceivedUsername
            row.mGivenDate.text = item.ReceivedDate
            row.mDateRemindTv.text = item.DetailMoneyPayTime
            row.mDateTv.text = item.DetailMoneyPayTimeContent
            row.mOrderIdRemindTv.text = item.OrderTitle
            row.mOrderIdTv.text = item.OrderId
            row.mStatusTv.text = item.GiftStatusContent
            row.mPhoneRemindTv.text = item.MobileTip
            row.mPhoneTv.text = item.Mobile
            row.mEmailRemindTv.text = item.EmailTip
            row.mEmailTv.text = item.Email
            // Visibility is set both ways because recycled rows keep their last state; an empty
            // OrderRemark hides the remark block.
            row.mRemarkLin.showOrHide(item.OrderRemark.isNotEmpty())
            row.mRemarkRemindTv.text = item.OrderRemarkTip
            row.mRemarkTv.text = item.OrderRemark
        }
    }
}
