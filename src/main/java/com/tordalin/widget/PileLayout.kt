/*
 * Each avatar is a 24 dp ImageView loaded by Glide as a circle. A negative start margin of a third
 * of that size makes each one overlap the one before. Extra start padding of the same amount keeps
 * the first avatar from being cut off. maxCount, set by initDatas, caps the row when addData
 * inserts.
 */
package com.tordalin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide

/**
 * A row of overlapping round avatars (for example, who is watching). [initDatas] shows a list;
 * [addData] puts a new avatar in front and drops the last one, so the row keeps its length.
 */
class PileLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val avatarSize = (24 * resources.displayMetrics.density).toInt()
    private val overlap = avatarSize / 3
    private var maxCount = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPaddingRelative(paddingStart + overlap, paddingTop, paddingEnd, paddingBottom)
    }

    fun initDatas(urls: ArrayList<String>) {
        removeAllViews()
        maxCount = urls.size
        urls.forEach { addAvatar(it, childCount) }
    }

    fun addData(url: String) {
        addAvatar(url, 0)
        // With no list shown yet, the cap is 1. For example, after initDatas with 3 urls, addData
        // makes 4 children and removes the last, leaving 3.
        if (childCount > maxCount.coerceAtLeast(1)) {
            removeViewAt(childCount - 1)
        }
    }

    private fun addAvatar(url: String, index: Int) {
        val image = ImageView(context)
        val params = LayoutParams(avatarSize, avatarSize)
        params.marginStart = -overlap
        addView(image, index, params)
        Glide.with(this).load(url).circleCrop().into(image)
    }
}
