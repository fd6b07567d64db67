/*
 * Lists the gift cards the user bought, and its companion holds the set-up that
 * MyGiftCardAgentFragment shares. initView wires the title bar and adapter, observes
 * myGiftCardData and then requests it from PayViewModel. The adapter uses the full-page
 * card-detail layout as a row. asRow strips the page parts once per view holder, and convert fills
 * the card face, receiver, payment and status fields of each Given.
 */
package com.tordalin.ui.vip

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentDownloadBinding
import com.tordalin.databinding.FragmentMyGiftCardDetailGiveBinding
import com.tordalin.entity.Given
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.extensions.loadCircle
import com.tordalin.extensions.observe
import com.tordalin.ui.order.PayViewModel

/**
 * 我的礼品卡：买过的每张卡一行（卡面、领取人、支付与领取状态）
 */
class MyGiftCardFragment : BaseFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {
    private val mViewModel: PayViewModel by viewModels()
    /**
     * The adapter is created with the fragment, before initView gives it to the RecyclerView.
     */
    private val mAdapter = GivenAdapter()

    override fun initView(view: View) {
        super.initView(view)
        initList(this, mAdapter)
        observe(mViewModel.myGiftCardData) { mAdapter.setList(it) }
        // The request starts after the observer is set; the answer arrives through myGiftCardData.
        mViewModel.getMyGiftCard()
    }

    inner class GivenAdapter : BaseQuickAdapter<Given, BaseViewHolder>(R.layout.fragment_my_gift_card_detail_give) {
        /**
         * Runs once per new holder, not on every bind, so the layout changes happen only when a
         * row view is created.
         */
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) = asRow(viewHolder)

        /**
         * Every field is set on each bind, so a recycled row never keeps values from an earlier
         * card.
         */
        override fun convert(holder: BaseViewHolder, item: Given) {
            val row = FragmentMyGiftCardDetailGiveBinding.bind(holder.itemView)
            row.mCardBgImg.load(item.ImageSrc)
            row.mTitleTv.text = item.Title
            row.mContentTv.text = item.MiddleTitle
            row.mNameTv.text = item.Name
            row.mHeadImg.loadCircle(item.ReceivedIconPath, R.mipmap.img_head_default)
            row.mUserNameTv.text = item.ReceivedUsername
            row.mGivenDate.text = item.ReceivedDate
            row.mDateRemindTv.text = item.DetailMoneyPayTime
            row.mDateTv.text = item.DetailMoneyPayTimeContent
            row.mPayWayRemindTv.text = item.DetailMoneyPayType
            row.mPayWayTv.text = item.DetailMoneyPayTypeContent
            row.mPriceRemindTv.text = item.DetailMoneyText
            row.mPriceTv.text = item.DetailMoneyTextContent
            row.mStatusTv.text = item.GiftStatusContent
            row.mPhoneRemindTv.text = item.MobileTip
            row.mPhoneTv.text = item.Mobile
            row.mEmailRemindTv.text = item.EmailTip
            row.mEmailTv.text = item.Email
        }
    }

    companion object {
        /** Title and back of a "my cards" page. */
        internal fun initList(page: BaseFragment<FragmentDownloadBinding>, adapter: BaseQuickAdapter<*, *>) {
            // page.binding is read here, so this must run after the page's views exist, as it does
            // in initView.
            page.binding.mTitleView.setTitle(R.string.my_card)
            page.binding.mTitleView.leftImg.setOnClickListener { page.findNavController().navigateUp() }
            page.binding.mRecyclerView.adapter = adapter
        }

        /** A detail page laid out as a list row: no title bar, no status-bar padding, its own height. */
        internal fun asRow(holder: BaseViewHolder) {
            // The row layout must contain a view with the id mTitleView; the lookup is not
            // null-checked.
            holder.itemView.findViewById<View>(R.id.mTitleView).hide()
            holder.itemView.setPadding(0, 0, 0, 0)
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
