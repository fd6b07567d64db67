/*
 * Glide loading shortcuts for image views. All go through GlideApp, so each request follows the
 * lifecycle of whatever holds the view; they differ only in the transformations and placeholders
 * they chain.
 */
package com.tordalin.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tordalin.glide.GlideApp
import jp.wasabeef.glide.transformations.BlurTransformation

/** Loads a URL, file or drawable resource into this view. */
fun ImageView.load(src: Any?, placeholder: Drawable? = null) {
    // The same drawable serves as placeholder and error image, so a failed load keeps the
    // placeholder visible.
    GlideApp.with(this).load(src).placeholder(placeholder).error(placeholder).into(this)
}

/** Circle-cropped image (an avatar), [placeholder] while loading and when there is none. */
fun ImageView.loadCircle(url: String?, @DrawableRes placeholder: Int) {
    GlideApp.with(this).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(this)
}

/** Image with corners rounded by [radius] dp. */
fun ImageView.loadCorner(src: Any?, radius: Float, cache: DiskCacheStrategy) {
    // Converts dp to pixels: 8 dp at density 3.0 gives 24 px.
    val px = (radius * resources.displayMetrics.density).toInt()
    // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
    GlideApp.with(this).load(src).diskCacheStrategy(cache).transform(CenterCrop(), RoundedCorners(px)).into(this)
}

/** Blurred image, for a page background. */
fun ImageView.loadBlur(url: String?, placeholder: Drawable?) {
    GlideApp.with(this).load(url).placeholder(placeholder).error(placeholder)
        .transform(CenterCrop(), BlurTransformation(25, 3)).into(this)
}
