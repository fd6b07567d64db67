/*
 * The popup library inflates the layout from getImplLayoutId into popupImplView, and onCreate then
 * sets the loading GIF there; mLoadingGif must exist in that layout, or the lookup yields null and
 * the call throws.
 */
package com.tordalin.base

import android.annotation.SuppressLint
import android.content.Context
import com.cunoraz.gifview.library.GifView
import com.tordalin.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Loading popup: the app's loading GIF in the middle of the window. The builder decides the shade
 * and how it may be dismissed.
 */
@SuppressLint("ViewConstructor")
class BaseLoadingPopup(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<GifView>(R.id.mLoadingGif).setGifResource(R.mipmap.loading)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_loading_popup
    }
}
