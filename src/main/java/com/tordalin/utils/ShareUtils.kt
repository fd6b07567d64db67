/*
 * Starts Android share sheets for a link, a bitmap or a snapshot of a view. Image shares first go
 * through PermissionUtil.requestCache for the read-media-images permission. They then insert the
 * bitmap into the MediaStore via getImageUri and send the resulting URI with ACTION_SEND through a
 * chooser. The Fragment overloads resolve their activity and delegate to the FragmentActivity
 * versions. Image shares report to an optional ShareListener: onStart, then either onFinish once
 * the chooser is launched or onFail when permission is denied or building or launching the intent
 * throws.
 */
package com.tordalin.utils

import android.app.Activity
import android.content.Context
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
import com.tordalin.utils.share.ShareListener
import com.hjq.permissions.permission.PermissionLists
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.launch

object ShareUtils {

    /**
     * Sends only webUrl as plain text, with title as the chooser heading. The sheet opens
     * directly, with no permission request and no listener callbacks.
     */
    fun shareWeb(
        activity: Activity,
        webUrl: String?,
        title: String?,
        description: String? = "",
        imageUrl: String? = "",
        platform: SHARE_MEDIA? = SHARE_MEDIA.ALL,
        shareListener: ShareListener? = null
    ) {

        val textIntent = Intent(Intent.ACTION_SEND)
        textIntent.type = "text/plain"
        textIntent.putExtra(Intent.EXTRA_TEXT, webUrl)
        activity.startActivity(Intent.createChooser(textIntent, title))
    }

    /**
     * Inserts the bitmap into the shared image MediaStore under a name made of "share_util_img"
     * plus the current time's string form. It then parses the returned string into the URI that is
     * handed to other apps.
     */
    internal fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return Uri.parse(
            MediaStore.Images.Media.insertImage(
                inContext.contentResolver,
                inImage,
                "share_util_img" + Calendar.getInstance().time,
                null
            )
        )
    }

    /**
     * Writes the bitmap as JPEG data into assistShare.png in the app's private files directory,
     * replacing any earlier copy. A write error is only printed, and the file is returned anyway.
     */
    private fun saveBitmap(bitmap: Bitmap, context: Context): File {
        val destFile = File(context.filesDir, "assistShare.png")
        try {
            val destStream = FileOutputStream(destFile)
            val bos = BufferedOutputStream(destStream)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return destFile
    }


    fun shareImage(
        activity: FragmentActivity,
        bitmap: Bitmap?,
        platform: SHARE_MEDIA,
        shareListener: ShareListener? = null
    ) {
        // A null bitmap ends the call without any listener callback.
        if (bitmap == null) return
        PermissionUtil.requestCache(activity, PermissionLists.getReadMediaImagesPermission(), object : PermissionUtil.PermissionCallback {
            override fun onSuccess() {
                // onStart fires only after permission is granted, so a denial yields onFail
                // without a preceding onStart.
                shareListener?.onStart()

                try {
                    val shareIntent = Intent()
                    val uri = getImageUri(activity, bitmap)
                    shareIntent.setAction(Intent.ACTION_SEND)
                    shareIntent.setType("image/*")
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share))
                    val intent =
                        Intent.createChooser(shareIntent, activity.getString(R.string.share))
                    activity.startActivity(intent)
                    // onFinish means the chooser was started, not that the user completed a share.
                    shareListener?.onFinish()
                } catch (e: Exception) {
                    // Any exception while inserting the image or starting the chooser is reported
                    // as onFail rather than thrown.
                    shareListener?.onFail()
                }
            }

            override fun onFail() {
                shareListener?.onFail()
            }

        })


    }

    fun shareImage(
        fragment: Fragment,
        bitmap: Bitmap?,
        thumb: Bitmap?,
        platform: SHARE_MEDIA,
        shareListener: ShareListener? = null
    ) {
        // requireActivity throws if the fragment is not attached to an activity.
        shareImage(fragment.requireActivity(), bitmap, platform, shareListener)
    }

    fun shareImage(
        fragment: Fragment,
        view: View?,
        platform: SHARE_MEDIA,
        shareListener: ShareListener? = null
    ) {
        shareImage(fragment.requireActivity(), view, platform, shareListener)
    }

    fun shareImage(
        activity: FragmentActivity,
        view: View?,
        platform: SHARE_MEDIA,
        shareListener: ShareListener? = null
    ) {

        // The work is tied to the activity's lifecycleScope, so it is cancelled along with that
        // scope when the activity is destroyed.
        activity.lifecycleScope.launch {
            if (view == null) return@launch
            // Unlike the bitmap overload, onStart fires before the permission request, so a denial
            // gives onStart followed by onFail.
            shareListener?.onStart()
            // drawToBitmap snapshots the view as it is currently drawn and requires the view to
            // have been laid out. The snapshot is taken before any permission dialog can appear.
            val bitmap = view.drawToBitmap()
            PermissionUtil.requestCache(activity, PermissionLists.getReadMediaImagesPermission(), object : PermissionUtil.PermissionCallback {
                override fun onSuccess() {
                    try {
                        val shareIntent = Intent()
                        val uri = getImageUri(activity, bitmap)
                        shareIntent.setAction(Intent.ACTION_SEND)
                        shareIntent.setType("image/*")
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share))
                        val intent =
                            Intent.createChooser(shareIntent, activity.getString(R.string.share))
                        activity.startActivity(intent)
                        shareListener?.onFinish()
                    } catch (e: Exception) {
                        shareListener?.onFail()
                    }
                }

                override fun onFail() {
                    shareListener?.onFail()
                }

            })
        }
    }

    /**
     * Share target taken as a parameter by each share method.
     */
    enum class SHARE_MEDIA {
        WEIXIN, WEIXIN_CIRCLE, ALL, COPY
    }
}
