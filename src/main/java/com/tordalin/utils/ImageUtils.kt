/*
 * Saves a view snapshot or a bitmap as a JPEG in the shared image collection and reports the
 * outcome through ImageSaveListener. The fragment overloads delegate to the activity overloads via
 * requireActivity. Those fail at once on null input; otherwise they request the media-images
 * permission through PermissionUtil.requestCache and, once it is granted, call onStart and launch
 * the save in the activity's lifecycleScope. Both paths meet in saveBitmapToPicture, which turns a
 * non-null Uri from saveBitmapToMediaPictures into onSuccess and a null one into onFail.
 */
package com.tordalin.utils

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tordalin.R
import com.tordalin.base.BaseApplication
import com.tordalin.extensions.toast
import com.hjq.permissions.permission.PermissionLists
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.launch

object ImageUtils {
    fun saveToPicture(fragment: Fragment, view: View?, listener: ImageSaveListener?) {
        saveToPicture(fragment.requireActivity(), view, listener)
    }

    fun saveToPicture(activity: FragmentActivity, view: View?, listener: ImageSaveListener?) {
        // A null view reports onFail before any permission request, so onStart is not called in
        // that case.
        if (view == null) {
            listener?.onFail()
            return
        }

        val permission = PermissionLists.getReadMediaImagesPermission()
        PermissionUtil.requestCache(activity, permission, object : PermissionUtil.PermissionCallback {
            override fun onSuccess() {
                listener?.onStart()
                activity.lifecycleScope.launch {
                    saveViewToPicture(listener, view)
                }
            }

            override fun onFail() {
            }

        })
    }

    fun saveToPicture(fragment: Fragment, bitmap: Bitmap?, listener: ImageSaveListener?) {
        saveToPicture(fragment.requireActivity(), bitmap, listener)
    }

    fun saveToPicture(activity: FragmentActivity, bitmap: Bitmap?, listener: ImageSaveListener?) {
        if (bitmap == null) {
            listener?.onFail()
            return
        }

        val permission = PermissionLists.getReadMediaImagesPermission()
        PermissionUtil.requestCache(activity, permission, object : PermissionUtil.PermissionCallback {
            override fun onSuccess() {
                listener?.onStart()
                activity.lifecycleScope.launch {
                    saveBitmapToPicture(listener, bitmap)
                }
            }

            override fun onFail() {
            }

        })
    }

    private fun saveViewToPicture(listener: ImageSaveListener?, view: View) {
        // drawToBitmap throws if the view has not been laid out, so the view must already be
        // measured when the permission callback runs.
        saveBitmapToPicture(listener, view.drawToBitmap())
    }

    private fun saveBitmapToPicture(listener: ImageSaveListener?, bitmap: Bitmap) {
        if (saveBitmapToMediaPictures(bitmap) != null) listener?.onSuccess() else listener?.onFail()
    }

    /**
     * 保存图片到系统相册
     */
    fun saveBitmapToMediaPictures(bmp: Bitmap?): Uri? {
        if (bmp == null) {
            return null
        }

        var uri: Uri? = null
        var out: OutputStream? = null
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DESCRIPTION, "")
                put(MediaStore.Images.Media.DISPLAY_NAME, "")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.TITLE, "xxxx_share")
            }
            // The gallery entry is inserted first and the stream is opened on the returned Uri; a
            // null Uri leaves out null, which the next check turns into an exception.
            uri = BaseApplication.INSTANCE.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            if (uri != null) {
                out = BaseApplication.INSTANCE.contentResolver.openOutputStream(uri)
            }
            // A missing stream and a failed compress both become an IOException, so the catch
            // branch removes the empty entry; quality 100 is the JPEG maximum.
            if (out == null || !bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw IOException("image not written")

            // This method shows the success toast itself, so callers that go through the listener
            // path get it in addition to onSuccess.
            R.string.pic_cache_success.toast()

            // 通知媒体库扫描新图片
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            intent.setData(uri)
            BaseApplication.INSTANCE.sendBroadcast(intent)


        } catch (e: IOException) {
            e.printStackTrace()
            // No image was written: the entry is dropped and null is returned.
            uri?.let { BaseApplication.INSTANCE.contentResolver.delete(it, null, null) }
            uri = null
        } finally {
            try {
                // Closing happens on both success and failure; a close error is only logged and
                // does not change the returned Uri.
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return uri
    }

    /**
     * Only onFail and onSuccess must be implemented; onStart fires only after the permission is
     * granted.
     */
    interface ImageSaveListener {
        fun onFail()
        fun onStart() {}
        fun onSuccess()
    }

}
