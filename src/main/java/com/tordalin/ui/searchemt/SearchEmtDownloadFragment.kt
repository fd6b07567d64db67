/*
 * Loads a list of sentences from the server and saves one picture per sentence to the device's
 * shared Pictures collection. loadData posts the request and fills mGoldenList. startPlay then
 * works through the list one entry at a time. For each entry it puts the sentence text into the
 * share layout and loads the entry's image with Glide. The image's ready callback snapshots the
 * layout, saves it as a PNG through saveBitmapToMediaPictures, advances mIndex and calls startPlay
 * again, until the last entry has been saved.
 */
package com.tordalin.ui.searchemt

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tordalin.R
import com.tordalin.base.BaseApplication
import com.tordalin.base.BaseFragment
import com.tordalin.constant.Constant
import com.tordalin.databinding.FragmentSearchEmtDownloadBinding
import com.tordalin.entity.EmotionHome
import com.tordalin.entity.GoldenSentence
import com.tordalin.extensions.clickDelay
import com.tordalin.extensions.errorMsg
import com.tordalin.extensions.hide
import com.tordalin.extensions.toast
import com.tordalin.glide.GlideApp
import com.hjq.toast.Toaster
import java.io.IOException
import java.io.OutputStream
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rxhttp.BaseRxHttp
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toAwait

class SearchEmtDownloadFragment : BaseFragment<FragmentSearchEmtDownloadBinding>(FragmentSearchEmtDownloadBinding::inflate) {


    val mViewModel by viewModels<SearchEmtViewModel>()

    /**
     * Filled once by loadData and then only read by startPlay, using mIndex.
     */
    private var mGoldenList = mutableListOf<GoldenSentence>()

    /**
     * Index of the entry being drawn and saved; it moves forward only after that entry's save step
     * has run.
     */
    private var mIndex: Int = 0

    override fun initView(view: View) {
        binding.titleView.leftImg.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.titleView.rightImg.hide()

        // Only shows a centred toast; the save sequence keeps running.
        binding.mPauseBtn.setOnClickListener {
            Toaster.setGravity(Gravity.CENTER, 0, 0)
            Toaster.show("Test Pause")
        }
        // Setting alpha to zero makes the button invisible, but it stays in the layout and can
        // still be clicked.
        binding.mShareBtn.clickDelay {
            binding.mShareBtn.alpha = 0.0f
        }

        loadData()
    }

    /**
     * The opt-in is required because typeOf().javaType is an experimental stdlib API.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadData() {
        showLoadPop()
        lifecycleScope.launch {
            // awaitResult wraps the call in a Result, so a failed request reaches onFailure
            // instead of throwing out of the coroutine.
            RxHttp.postJson(Constant.PostGetHealingList)
                .add("goldensentenceid", "")
                .toAwait(BaseRxHttp.wrapResponseParser<EmotionHome>(typeOf<EmotionHome>().javaType))
                .awaitResult()
                .onSuccess { arrayList ->
                    // An empty answer or sentence list leaves nothing to save.
                    mGoldenList.addAll(arrayList.firstOrNull()?.musicList?.firstOrNull()?.goldenSentenceList.orEmpty())
                    if (mGoldenList.isNotEmpty()) startPlay()
                    // startPlay returns as soon as the first image load has started, so the loader
                    // is hidden while the saves are still running.
                    hideLoadPop()
                }.onFailure {
                    // A failure that has no message is not reported to the user.
                    it.errorMsg?.let { msg ->
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show(msg)
                    }
                    hideLoadPop()
                }
        }
    }


    private fun startPlay() {
        // For example, mIndex 0 with five entries shows "1/5".
        val index = "${mIndex + 1}/${mGoldenList.size}"
        binding.mIndexTv.text = index
        // loadData starts it only with a non-empty mGoldenList, and mIndex stays in range.
        binding.mTitleTv.text = mGoldenList[mIndex].name
        binding.mContentTv.text = mGoldenList[mIndex].content
        binding.mContentTv2.text = mGoldenList[mIndex].content2


        val target: CustomTarget<Drawable> = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {
                binding.mImageView.setImageDrawable(resource)

                // Because this coroutine runs in lifecycleScope, destroying the fragment cancels
                // it and stops the sequence.
                lifecycleScope.launch {
                    // 稍等片刻再截取分享布局
                    delay(100)
                    // drawToBitmap throws IllegalStateException if mShareLayout has not been laid
                    // out yet.
                    val bitmap = binding.mShareLayout.drawToBitmap()

                    // The returned uri is ignored, so a failed save does not stop the sequence.
                    saveBitmapToMediaPictures(
                        bitmap,
                        mGoldenList[mIndex].sort,
                        mGoldenList[mIndex].name
                    )

                    delay(100)
                    // Each call to startPlay creates a new target. With three entries, indices 0,
                    // 1 and 2 are saved, and then the completion toast is shown.
                    if (mIndex < mGoldenList.size - 1) {
                        mIndex += 1
                        startPlay()
                    } else {
                        Toaster.setGravity(Gravity.CENTER, 0, 0)
                        Toaster.show("下载完成")
                    }
                }

            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            // Nothing here calls startPlay, so if an image fails to load, the entries after it are
            // not saved.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }

            // The drawable that was last set stays in mImageView.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        }

        // DiskCacheStrategy.NONE stops Glide from writing the image to disk cache, and centerCrop
        // fills the view.
        GlideApp.with(binding.mImageView)
            .load(mGoldenList[mIndex].playSrc)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions().centerCrop())
            .into(target)
    }

    /**
     * Returns the content uri of the saved image, or null if nothing was saved.
     */
    fun saveBitmapToMediaPictures(
        bmp: Bitmap?,
        sort: Int = 0,
        name: String
    ): Uri? {
        if (bmp == null) {
            return null
        }
        val values = ContentValues()

        // 文件描述
        values.put(MediaStore.Images.Media.DESCRIPTION, "$sort")
        // The display name is the sort number, so sort 3 gives "3".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "$sort")
        // 图片格式
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // 文件标题
        values.put(MediaStore.Images.Media.TITLE, "$sort")

        // The application's resolver is used, so this method does not rely on the fragment's
        // context.
        val contentResolver = BaseApplication.INSTANCE.contentResolver
        // The MediaStore entry is created before any bytes are written, which is why the catch
        // block deletes it.
        var uri = contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        var outStream: OutputStream? = null
        try {
            outStream = uri?.let {
                contentResolver.openOutputStream(it)
            }
            // When insert returns a null uri, no stream is opened and no bytes are written.
            // PNG is lossless, so the quality value 100 is ignored.
            if (outStream == null || !bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream)) throw IOException("image not written")
            // This toast appears only after compress has returned true.
            toast(R.string.pic_cache_success)
            // 更新相册
            val scannerFile = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            // The scan request carries the content uri that was returned by insert.
            scannerFile.data = uri
            BaseApplication.INSTANCE.sendBroadcast(scannerFile)
        } catch (e: IOException) {
            e.printStackTrace()
            // No image was written: the entry is dropped and null is returned.
            uri?.let { contentResolver.delete(it, null, null) }
            uri = null
        } finally {
            try {
                // An error while closing is only logged and does not change the uri that is
                // returned.
                outStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The uri is null when insert or writing failed.
        return uri
    }

}
