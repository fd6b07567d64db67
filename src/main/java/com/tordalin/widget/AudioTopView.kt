/*
 * Shows the header of an audio course: background image, name, introduction, view and collection
 * counts, episode count, and the VIP, audition and pay controls. Callers pass data in through
 * setProduct and can later replace the placeholder price with setPrice. Button taps are forwarded
 * to the AudioTopViewListener set by setListener, so clicks before a listener is set are ignored.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tordalin.R
import com.tordalin.databinding.AudioTopViewBinding
import com.tordalin.entity.ProductInfo
import com.tordalin.entity.ProductMainInfo
import com.tordalin.extensions.hide
import com.tordalin.extensions.show
import com.tordalin.extensions.showOrHide
import com.tordalin.glide.GlideApp

class AudioTopView : LinearLayout {

    private lateinit var binding: AudioTopViewBinding
    private var mProduct: ProductInfo? = null
    private var mFragment: Fragment? = null
    /**
     * Read at click time, so setting the listener after setProduct still takes effect.
     */
    private var mListener: AudioTopViewListener? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context?) {
        binding = AudioTopViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvDownload.setOnClickListener {
            mListener?.onDownloadClick()
        }

        binding.tvOpenVip.setOnClickListener {
            mListener?.onOpenVipClick()
        }
    }

    fun setFragment(fragment: Fragment) {
        this.mFragment = fragment
    }

    fun setListener(listener: AudioTopViewListener) {
        this.mListener = listener
    }

    fun setProduct(product: ProductMainInfo) {
        mProduct = product.product
        // If product.product is null, nothing on the view is updated, including the previous
        // product's content.
        mProduct?.apply {
            // Every optional control is hidden first, so a repeated setProduct call starts clean
            // and only the matching branches below show controls again.
            hide(binding.vipLayout)
            hide(binding.mListenBtn)
            hide(binding.mPayBtn)
            hide(binding.mPayLin)
            hide(binding.mSpaceView)

            binding.mListenBtn.setOnClickListener {
                mListener?.onAuditionClick()
            }

            // 处理VIP的
            if (!isFree) {
                // For paid products the VIP banner shows only when the product is VIP-limited;
                // free products keep it hidden.
                if (isVipLimit) {
                    show(binding.vipLayout)
                } else {
                    hide(binding.vipLayout)
                }

                var isShowAuditionViews = false
                // Ends true if at least one episode is free. Once set, a later paid episode does
                // not reset it.
                product.audioList.forEach {
                    if (it.isFree) {
                        isShowAuditionViews = it.isFree
                    }
                }

                // A non-empty payMoneyId counts as purchasable.
                val isShowPayView = payMoneyId.count() > 0

                // With both free episodes and a payMoneyId, the listen button, pay button and
                // spacer all show inside mPayLin. With free episodes only, just listen shows. With
                // payMoneyId only, just pay shows. With neither, the row stays hidden.
                if (isShowPayView && isShowAuditionViews) {
                    show(binding.mListenBtn)
                    show(binding.mPayBtn)
                    show(binding.mSpaceView)
                    show(binding.mPayLin)
                } else if (isShowAuditionViews){
                    show(binding.mListenBtn)
                    show(binding.mPayLin)
                } else if (isShowPayView) {
                    show(binding.mPayLin)
                    show(binding.mPayBtn)
                }
            }

            // 收藏
            binding.tvCollectionCount.text = collectionCount.toString()

            // 默认价格
            binding.mPayBtn.text = "-- ${ context.getString(R.string.listen_to_the_complete) }"
            binding.mPayBtn.setOnClickListener {
                mListener?.onBuyLightSpotClick()
            }

            // 顶部背景图
            GlideApp.with(this@AudioTopView)
                .load(imageSrc)
                .placeholder(cardBg)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivBackground)

            // 浏览量
            binding.tvCount.text = viewCountStr.toString()

            // 课程名称
            binding.tvProductCategoryName.text = name

            // 课程介绍
            val isCourseIntroductionEmpty = productIntroduce?.isEmpty() ?: true
            showOrHide(binding.tvProductIntroduce, !isCourseIntroductionEmpty)
            binding.tvProductIntroduce.text = productIntroduce

            // 集数
            val courseCountStr = context.getString(R.string.audio_course_count_format)
            // The episode count is the size of audioList, shown both through the format string and
            // in parentheses.
            binding.tvEpisodes.text = String.format(courseCountStr, product.audioList.count())
            binding.mAudioCountTv.text = "(${product.audioList.count()})"
        }
    }

    /**
     * Overwrites the pay button text. A later setProduct call resets it to the placeholder.
     */
    fun setPrice(price: String) {
        // 设置价格
        binding.mPayBtn.text = "$price ${ context.getString(R.string.listen_to_the_complete) }"
    }

    interface AudioTopViewListener {

        fun onDownloadClick()

        fun onOpenVipClick()

        /**
         * 试听点击回调
         */
        fun onAuditionClick()

        /**
         * 购买点击回调
         */
        fun onBuyLightSpotClick()
    }
}
