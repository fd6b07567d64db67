/*
 * Course header that the page fills through setProduct and wires through setListener. setFragment
 * is optional and ties cover loading to that fragment rather than this view. setProduct remembers
 * the first free episode's id, which the play button hands to the listener at queue position 0.
 * The play button is hidden when no episode is free.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.tordalin.R
import com.tordalin.databinding.ConchCourseTopViewBinding
import com.tordalin.entity.ProductMainInfo
import com.tordalin.extensions.showOrHide

/**
 * Header of the conch course list: cover, name, introduction, episode count, a play button that
 * starts the first free episode, and a buy button for a course that is not free.
 */
class ConchCourseTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ConchCourseTopViewListener {
        /** [position] is the episode's place in the play queue, which holds only free episodes. */
        fun onPlay(songId: String?, position: Int)

        fun onBuy()
    }

    private val binding = ConchCourseTopViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var mFragment: Fragment? = null
    private var mListener: ConchCourseTopViewListener? = null
    /**
     * Null before setProduct runs and when no episode is free.
     */
    private var mFirstFreeId: String? = null

    init {
        orientation = VERTICAL
        // Position 0 holds because the queue contains only free episodes and this id is the first
        // of them.
        binding.mPlayBtn.setOnClickListener { mListener?.onPlay(mFirstFreeId, 0) }
        binding.mBuyBtn.setOnClickListener { mListener?.onBuy() }
    }

    fun setFragment(fragment: Fragment) {
        mFragment = fragment
    }

    fun setListener(listener: ConchCourseTopViewListener) {
        mListener = listener
    }

    /** Shows the course; the buy button waits for a price with "--". */
    fun setProduct(info: ProductMainInfo) {
        setProduct(info, "--")
    }

    fun setProduct(info: ProductMainInfo, price: String) {
        val product = info.product
        // Glide ties the load to the fragment's lifecycle when one is set, and to this view
        // otherwise.
        val requests = mFragment?.let { Glide.with(it) } ?: Glide.with(this)
        requests.load(product.imageSrcSmall).placeholder(product.cardBg).into(binding.ivCover)
        binding.tvName.text = product.name
        binding.tvIntroduce.text = product.productIntroduce
        showOrHide(binding.tvIntroduce, !product.productIntroduce.isNullOrEmpty())
        // Counts every episode, free or not.
        binding.tvEpisodes.text =
            String.format(context.getString(R.string.audio_course_count_format), info.audioList.size)
        // Picks the first free episode in list order.
        mFirstFreeId = info.audioList.firstOrNull { it.isFree }?.productDetailId
        showOrHide(binding.mPlayBtn, mFirstFreeId != null)
        // The price fills the format's placeholder. The button shows for any course that is not
        // free, whatever its episodes are.
        binding.mBuyBtn.text = context.getString(R.string.listen_to_the_complete_format, price)
        showOrHide(binding.mBuyBtn, !product.isFree)
    }
}
