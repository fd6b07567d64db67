// Stands in for GifView (com.cunoraz.gifview.library): setGifResource(id) plays the GIF with android.graphics.Movie, or shows its first frame.
package com.cunoraz.gifview.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

@Suppress("DEPRECATION")
class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var movie: Movie? = null
    private var frame: Bitmap? = null
    private var start = 0L

    fun setGifResource(resId: Int) {
        movie = resources.openRawResource(resId).use { Movie.decodeStream(it) }?.takeIf { it.width() > 0 }
        frame = if (movie == null) BitmapFactory.decodeResource(resources, resId) else null
        start = 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = movie?.width() ?: frame?.width ?: 0
        val h = movie?.height() ?: frame?.height ?: 0
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val m = movie
        if (m == null) {
            frame?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            return
        }
        val now = SystemClock.uptimeMillis()
        if (start == 0L) start = now
        m.setTime(if (m.duration() > 0) ((now - start) % m.duration()).toInt() else 0)
        m.draw(canvas, 0f, 0f)
        if (isShown) postInvalidateOnAnimation()
    }
}
