/*
 * Drawable whose look comes from the last download Status and percentage. setStatus records both,
 * and setProgress updates only the percentage between status changes. draw paints a full rounded
 * track, then the same rounded shape clipped to the filled width, so the fill keeps rounded ends.
 * Alpha and colour filters apply to both paints.
 */
package com.tordalin.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.manager.Completed
import zlc.season.rxdownload4.manager.Failed
import zlc.season.rxdownload4.manager.Normal
import zlc.season.rxdownload4.manager.Status

/**
 * Pill-shaped background that fills from the left with the download's progress: empty before it
 * starts, full when completed, and in a warning colour when it failed.
 */
class ProgressDrawable : Drawable() {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33FFFFFF") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var status: Status = Normal()
    /**
     * Read on a 0 to 100 scale, because draw divides it by 100.
     */
    private var percent = 0.0

    fun setStatus(status: Status) {
        this.status = status
        percent = status.progress.percent()
        invalidateSelf()
    }

    fun setProgress(progress: Progress) {
        percent = progress.percent()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        // A radius of half the height makes both ends semicircles.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // Normal and Completed ignore percent, so a stale value never shows there. Other states,
        // Failed included, use percent clamped into 0..1; for example, 42.5 fills 0.425 of the
        // width.
        val fraction = when (status) {
            is Normal -> 0.0
            is Completed -> 1.0
            else -> (percent / 100).coerceIn(0.0, 1.0)
        }
        // Nothing to fill at zero, so only the track is drawn.
        if (fraction <= 0) return
        fillPaint.color = if (status is Failed) FAIL_COLOR else PROGRESS_COLOR
        // Saving and restoring keeps the clip from affecting later drawing on the same canvas.
        canvas.save()
        canvas.clipRect(rect.left, rect.top, rect.left + (rect.width() * fraction).toFloat(), rect.bottom)
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        trackPaint.alpha = alpha
        fillPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        trackPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        val PROGRESS_COLOR = Color.parseColor("#FF1D90F3")
        val FAIL_COLOR = Color.parseColor("#FFE5484D")
    }
}
