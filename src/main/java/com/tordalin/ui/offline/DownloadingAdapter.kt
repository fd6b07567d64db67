/*
 * Binds in-progress download rows, showing title, size, a circular percent bar, a rounded cover
 * and a status icon. The delete button and status area are registered as child click views, so the
 * host's child click listener receives them. A full bind loads text and the image, while the
 * payload bind, triggered by ITEM_PAYLOAD, refreshes only progress and status, which avoids
 * reloading the cover on each progress tick. Both bind paths use the same status-to-icon mapping,
 * so a change to one must be mirrored in the other.
 */
package com.tordalin.ui.offline

import android.widget.ImageView
import com.arialyy.aria.core.inf.IEntity
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordalin.R
import com.tordalin.entity.ProductDetail
import com.tordalin.glide.GlideApp
import com.qmuiteam.qmui.widget.QMUIProgressBar
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class DownloadingAdapter :
    BaseQuickAdapter<ProductDetail, BaseViewHolder>(R.layout.item_offline_layout) {
    companion object {
        // Payload for a partial refresh of progress and status
        val ITEM_PAYLOAD = 100
    }

    init {
        addChildClickViewIds(R.id.ivDelete, R.id.statusLayout)
    }

    override fun convert(holder: BaseViewHolder, task: ProductDetail) {
        holder.setText(R.id.tvTitle, task.productName)
        holder.setText(R.id.tvSubTitle, task.title)
        holder.setText(R.id.tvSize, task.fileSize)
        val circleProgressBar = holder.getView<QMUIProgressBar>(R.id.circleProgressBar)
        // percent is converted to Int, so any fraction is dropped before the bar is set.
        circleProgressBar.progress = task.percent.toInt()
        circleProgressBar.setQMUIProgressBarTextGenerator(object :
            QMUIProgressBar.QMUIProgressBarTextGenerator {
            override fun generateText(
                progressBar: QMUIProgressBar?,
                value: Int,
                maxValue: Int
            ): String {
                // Integer division truncates, e.g. 2 of 3 shows "66%".
                return (value * 100 / maxValue).toString() + "%"
            }
        })

        // CenterCrop runs before RoundedCornersTransformation (radius 5, margin 0), so the corners
        // are cut on the cropped image.
        GlideApp.with(context).load(task.imageSrcSmall).dontAnimate()
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersTransformation(5, 0)
                )
            )
            .into(holder.getView<ImageView>(R.id.ivIcon))
        // A complete download hides the icon, a waiting, running or starting one shows play, and any
        // other state shows pause.
        when (task.status) {
            IEntity.STATE_COMPLETE -> holder.setGone(R.id.ivStatus, true)
            IEntity.STATE_WAIT, IEntity.STATE_RUNNING, IEntity.STATE_PRE -> {
                holder.setGone(R.id.ivStatus, false)
                holder.setImageResource(R.id.ivStatus, R.drawable.ic_mini_play)
            }
            else -> {
                holder.setGone(R.id.ivStatus, false)
                holder.setImageResource(R.id.ivStatus, R.drawable.ic_mini_pause)
            }
        }
    }

    /**
     * Any payload equal to ITEM_PAYLOAD updates only the progress bar and status icon; every
     * payload must be an Int, since the cast throws on anything else.
     */
    override fun convert(holder: BaseViewHolder, item: ProductDetail, payloads: List<Any>) {
        for (mPayload in payloads) {
            if (mPayload as Int == ITEM_PAYLOAD) {
                val circleProgressBar = holder.getView<QMUIProgressBar>(R.id.circleProgressBar)
                circleProgressBar.progress = item.percent.toInt()
                circleProgressBar.setQMUIProgressBarTextGenerator(object :
                    QMUIProgressBar.QMUIProgressBarTextGenerator {
                    override fun generateText(
                        progressBar: QMUIProgressBar?,
                        value: Int,
                        maxValue: Int
                    ): String {
                        return (value * 100 / maxValue).toString() + "%"
                    }
                })

                // This mapping repeats the full bind's status rules so partial and full refreshes
                // show the same icon.
                when (item.status) {
                    IEntity.STATE_COMPLETE -> holder.setGone(R.id.ivStatus, true)
                    IEntity.STATE_WAIT, IEntity.STATE_RUNNING, IEntity.STATE_PRE -> {
                        holder.setGone(R.id.ivStatus, false)
                        holder.setImageResource(R.id.ivStatus, R.drawable.ic_mini_play)
                    }
                    else -> {
                        holder.setGone(R.id.ivStatus, false)
                        holder.setImageResource(R.id.ivStatus, R.drawable.ic_mini_pause)
                    }
                }
            }
        }
    }
}
