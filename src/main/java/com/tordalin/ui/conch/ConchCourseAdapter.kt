/*
 * List adapter for course tracks. It keeps one highlighted track as a data index and refreshes
 * only the rows whose highlight changes.
 */
package com.tordalin.ui.conch

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.entity.ProductDetail
import com.tordalin.extensions.formatTime
import com.tordalin.extensions.load

/**
 * Tracks of a conch course. The playing row (a data index, -1 for none) shows the playing icon;
 * locked tracks show a lock.
 */
class ConchCourseAdapter :
    BaseQuickAdapter<ProductDetail, BaseViewHolder>(R.layout.item_conch_course) {
    private var position = -1

    override fun convert(holder: BaseViewHolder, item: ProductDetail) {
        holder.setText(R.id.tvName, item.title)
        holder.setText(R.id.tvCount, item.viewCountStr)
        // fileDuration counts seconds, while formatTime expects milliseconds, so 125 becomes
        // "02:05".
        holder.setText(R.id.tvDuration, formatTime(item.fileDuration * 1000))
        holder.setGone(R.id.tvLock, item.isFree)
        val ivPlayIcon = holder.getView<ImageView>(R.id.ivPlayIcon)
        // Adapter positions include header views, so the header count is subtracted before
        // comparing with the data index.
        if (holder.bindingAdapterPosition - headerLayoutCount == position) {
            ivPlayIcon.load(R.mipmap.audio_play)
        } else {
            ivPlayIcon.setImageResource(R.drawable.ic_small_pause)
        }
    }

    /** Refreshes the old and new rows; -1 clears the highlight. */
    fun setSelectPosition(targetPos: Int) {
        if (position == targetPos) return
        val pre = position
        position = targetPos
        // Converts back to adapter positions: with one header, moving the highlight from 2 to 4
        // refreshes rows 3 and 5.
        if (pre != -1) notifyItemChanged(pre + headerLayoutCount)
        if (position != -1) notifyItemChanged(position + headerLayoutCount)
    }

    /** Highlights the track whose productDetailId is [mediaId]; an unknown id clears it. */
    fun selectMediaId(mediaId: String) {
        // Matches the first track with that id, so duplicate ids highlight only the first one.
        setSelectPosition(data.indexOfFirst { it.productDetailId == mediaId })
    }

    fun unSelect() {
        setSelectPosition(-1)
    }
}
