/*
 * Shows invite posters in a non-looping gallery banner and lets the user copy the invite link, or
 * share or save the selected poster. initView subscribes to the view model's image and load-state
 * streams and then asks it to load. Each image emission fills the title, QR code and share-URL
 * fields and replaces the banner pages. The inner adapter reads those fields and the user's
 * nickname when it binds each page. A successful QR code load sets mAllFinish, which lets share
 * and save go ahead.
 */
package com.tordalin.ui.invite

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tordalin.R
import com.tordalin.base.BaseFragment
import com.tordalin.base.LoadState
import com.tordalin.databinding.FragmentInviteBinding
import com.tordalin.entity.InviteImageModel
import com.tordalin.extensions.observe
import com.tordalin.extensions.toast
import com.tordalin.glide.GlideApp
import com.tordalin.manager.UserManager
import com.tordalin.utils.ImageUtils
import com.tordalin.utils.ShareUtils
import com.tordalin.utils.share.ShareListener
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class InviteFragment : BaseFragment<FragmentInviteBinding>(FragmentInviteBinding::inflate) {

    private val mViewModel: InviteViewModel by viewModels()

    private val mAdapter: ImageAdapter = ImageAdapter(ArrayList())

    /**
     * Set to true by the first successful QR code load in onBindView and never reset here. Share
     * and save do nothing but toast until it is true.
     */
    var mAllFinish: Boolean = false

    /**
     * Updated from onPageSelected. getBitmapView reads it to decide which attached page view to
     * capture.
     */
    private var pageIndex = 0

    /**
     * These stay empty until postLoadImage runs. The copy-link button checks mShareUrl for
     * emptiness on its own, so it does not wait for mAllFinish.
     */
    private var mQrCodeUrl = ""
    private var mTitle1 = ""
    private var mTitle2 = ""
    private var mShareUrl = ""

    override fun initView(view: View) {
        super.initView(view)
        binding.mTitleView.binding.toolbarTitle.setText(R.string.my_invite_gift)
        binding.mTitleView.binding.tvRightTitle.setText(R.string.invite_his)

        // Both subscriptions are made before the load request at the end of initView.
        observe(mViewModel.imgLiveData, ::postLoadImage)
        observe(mViewModel.loadState, ::changeLoadState)

        binding.mTitleView.binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.mTitleView.binding.tvRightTitle.setOnClickListener {
            findNavController().navigate(R.id.inviteRecordFragment)
        }

        binding.banner.setAdapter(mAdapter)
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                pageIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        // The page changes only when the user swipes, so pageIndex always follows user selection.
        binding.banner.isAutoLoop(false)

        binding.banner.setBannerGalleryEffect(30, 20, 0.8f)

        binding.mShareBtnUrl.setOnClickListener {
            if (mShareUrl.isNotEmpty()) {
                ClipboardUtils.copyText(mShareUrl)
                toast(R.string.copy_link_success)
            } else {
                toast(R.string.invite_pic_load)
            }
        }
        binding.mShareBtn.setOnClickListener {
            // Sharing needs a QR code to have been drawn, not just the URLs.
            if (mAllFinish) {
                shareAll()
            } else {
                toast(R.string.invite_pic_load)
            }
        }
        binding.saveButton2.setOnClickListener {
            if (mAllFinish) {
                save()
            } else {
                toast(R.string.invite_pic_load)
            }
        }

        mViewModel.postLoadImage()
    }

    private fun shareAll() {
        // The captured view is whatever getBitmapView returns for the selected page, which may be
        // null. The loading pop is shown on start and hidden on either failure or finish.
        ShareUtils.shareImage(
            this, getBitmapView(),
            ShareUtils.SHARE_MEDIA.ALL, object : ShareListener {
                override fun onStart() {
                    showLoadPop()
                }

                override fun onFail(errorMsg: String) {
                    hideLoadPop()
                }

                override fun onFinish() {
                    hideLoadPop()
                }
            }
        )
    }

    private fun save() {
        // Both callbacks are empty, so a save gives the user no success or failure feedback.
        ImageUtils.saveToPicture(this, getBitmapView(), object : ImageUtils.ImageSaveListener {
            override fun onSuccess() {
            }

            override fun onFail() {
            }
        })
    }

    // The banner's ViewPager2 hosts a RecyclerView; the first child of the selected page is the view to capture.
    private fun getBitmapView(): View? {
        return try {
            (binding.banner.viewPager2.getChildAt(0) as RecyclerView).run {
                // Indexes here are attached RecyclerView children, not adapter positions. Page 0
                // takes child 0, and any later page, for example page 3, takes child 1. This
                // assumes the partly shown previous page is child 0.
                if (pageIndex == 0) {
                    (getChildAt(0) as ViewGroup).getChildAt(0)
                } else {
                    (getChildAt(1) as ViewGroup).getChildAt(0)
                }
            }
        } catch (e: Exception) {
            // A failed cast or a missing child both end up here and give null.
            null
        }
    }

    private fun postLoadImage(img: InviteImageModel) {
        mTitle1 = img.title1
        mTitle2 = img.title2
        mQrCodeUrl = img.shareQRcode
        mShareUrl = img.shareUrl
        // The adapter replaces its pages, so an emission delivered again shows each background once.
        mAdapter.updateData(img.imgBgList)
        // The indicator is bound again after the pages are replaced, so it reflects the new page
        // count.
        binding.indicator.setViewPager(binding.banner.viewPager2)
    }

    /**
     * Loading shows the loading picture; every other state hides it.
     */
    private fun changeLoadState(loadState: LoadState) = when(loadState) {
        is LoadState.Loading -> showLoadDialog()
        else -> {
            hideLoadDialog()
        }
    }


    /**
     * As an inner class, the adapter reads the fragment's fields at bind time. Pages bound before
     * postLoadImage show empty titles and an empty QR URL.
     */
    inner class ImageAdapter(mDatas: List<String?>?) :
        BannerAdapter<String?, ImageHolder>(mDatas) {

        /**
         * After the clear and add, notifyDataSetChanged rebinds every page with the current
         * fragment fields.
         */
        fun updateData(data: List<String>) {
            mDatas.clear()
            mDatas.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
            val view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_banner_invite, parent, false)
            return ImageHolder(view)
        }

        override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
            // The non-null assertion throws if the holder is null.
            holder?.name?.text = UserManager.user.nickName
            // The QR code skips the disk cache and goes into a CustomTarget so that success can
            // flip mAllFinish. A failed load leaves the flag as it is, and the buttons keep
            // showing the loading toast.
            GlideApp.with(holder?.name?.context!!)
                .load(mQrCodeUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions().transform(CenterCrop()))
                .into(object : CustomTarget<Drawable>() {

                    override fun onLoadFailed(errorDrawable: Drawable?) {}

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        holder.qrView.setImageDrawable(resource)
                        mAllFinish = true
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                    }
                })

            // The page background loads straight into imageView with a center crop and a
            // crossfade, and it has no effect on mAllFinish.
            GlideApp.with(holder.name.context!!)
                .load(data)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions().transform(CenterCrop()))
                .into(holder.imageView)

            holder.mTitleView1.text = mTitle1
            holder.mTitleView2.text = mTitle2
        }

    }

    /**
     * The views are looked up once from item_banner_invite. The constructor throws if the view is
     * null or has no image_view.
     */
    inner class ImageHolder(view: View?) : RecyclerView.ViewHolder(view!!) {

        var imageView: ImageView
        var qrView: ImageView
        var name: TextView
        var mTitleView1: TextView
        var mTitleView2: TextView

        init {
            imageView = view?.findViewById(R.id.image_view)!!
            name = view.findViewById(R.id.name)
            qrView = view.findViewById(R.id.image_qrcode)
            mTitleView1 = view.findViewById(R.id.mTitleView1)
            mTitleView2 = view.findViewById(R.id.mTitleView2)
        }
    }

}
