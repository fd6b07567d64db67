/*
 * Shows one search item passed in the navigation arguments: initView wires the title bar's back
 * arrow, a pause button that only shows a centered toast and a share button, then fills the title,
 * two content texts and an image from that item.
 */
package com.tordalin.ui.searchemt

import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tordalin.base.BaseFragment
import com.tordalin.databinding.FragmentSearchEmtDetailBinding
import com.tordalin.entity.HomeSearchEmtItem
import com.tordalin.extensions.clickDelay
import com.tordalin.extensions.hide
import com.tordalin.extensions.load
import com.tordalin.utils.ShareUtils
import com.hjq.toast.Toaster

class SearchEmtDetailFragment :
    BaseFragment<FragmentSearchEmtDetailBinding>(FragmentSearchEmtDetailBinding::inflate) {
    val mViewModel: SearchEmtViewModel by viewModels()
    lateinit var mData: HomeSearchEmtItem
    override fun initView(view: View) {
        binding.titleView.run {
            leftImg.setOnClickListener {
                findNavController().navigateUp()
            }
            rightImg.hide()
        }
        // Throws if the fragment has no arguments or no "item" entry, so the navigation call must
        // always supply it.
        mData = requireArguments().getParcelable("item")!!
        binding.mPauseBtn.setOnClickListener {
            Toaster.setGravity(Gravity.CENTER, 0, 0)
            Toaster.show("Test Pause")
        }
        binding.mShareBtn.clickDelay {
            // Hide the share button so it does not appear in the shared image
            binding.mShareBtn.alpha = 0f
            ShareUtils.shareImage(this, binding.mShareLayout, ShareUtils.SHARE_MEDIA.ALL)
            // Restored right after shareImage returns, so the button stays hidden only while that
            // call runs.
            binding.mShareBtn.alpha = 1f
        }
        binding.mTitleTv.text = mData.name
        binding.mContentTv.text = mData.content
        binding.mContentTv2.text = mData.content2
        binding.mImageView.load(mData.playSrc)

    }

}
