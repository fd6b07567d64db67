// Stands in for StarrySky's notification image loading (ImageLoaderStrategy, GlideImageLoader) on Glide.
package com.lzx.starrysky.notification.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

interface ImageLoaderStrategy {
    fun loadImage(context: Context, url: String, onLoaded: (Bitmap) -> Unit)
}

open class GlideImageLoader : ImageLoaderStrategy {
    override fun loadImage(context: Context, url: String, onLoaded: (Bitmap) -> Unit) {
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>(144, 144) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
