/*
 * Custom-drawn picker wheel. currentItem is the selected index and offset is the unsettled drag in
 * pixels, so each row is drawn at its row distance from the centre plus offset. Moves change only
 * offset. On release the offset is rounded to whole rows, currentItem is set (which clears
 * offset), and the listener hears the index. Cyclic wheels wrap indices; otherwise rows past
 * either end stay blank and the selection is clamped.
 */
package com.tordalin.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Vertical picker wheel: shows [itemsVisibleCount] rows of its adapter with the selected one
 * between two divider lines; dragging turns it and it settles on the nearest row, reporting the
 * new index to the listener.
 */
class SWheelView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var adapter: ArrayWheelAdapter<*>? = null
        set(value) {
            field = value
            invalidate()
        }
    var isCyclic = true
    var isAlphaGradient = false
    var itemsVisibleCount = 7
        set(value) {
            field = value
            requestLayout()
        }
    var currentItem = 0
        set(value) {
            field = value
            offset = 0f
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 18 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }
    private val dividerPaint = Paint().apply { color = Color.GRAY; strokeWidth = density }
    private var listener: ((Int) -> Unit)? = null
    /**
     * Positive when dragged down, which brings earlier rows into view.
     */
    private var offset = 0f
    private var lastY = 0f

    fun setDividerWidth(width: Int) {
        dividerPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private fun count() = adapter?.getItemsCount() ?: 0

    /**
     * Row height comes from the measured height, so the visible rows always fit exactly; for
     * example, 252 px over 7 rows gives 36 px.
     */
    private fun itemHeight() = height.toFloat() / itemsVisibleCount

    /** The adapter index shown at [position] rows from the selected one, or -1 if none. */
    private fun indexAt(position: Int): Int {
        val count = count()
        if (count == 0) return -1
        // floorMod wraps negative positions too: with 10 items, -1 gives 9 and 12 gives 2.
        return if (isCyclic) Math.floorMod(position, count) else position.takeIf { it in 0 until count } ?: -1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred height is 36 dp per visible row, so 7 rows at density 3 is 756 px.
        // resolveSize lets an exact or smaller parent spec win.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemsVisibleCount * ROW_DP * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemH = itemHeight()
        val centerY = height / 2f
        canvas.drawLine(0f, centerY - itemH / 2, width.toFloat(), centerY - itemH / 2, dividerPaint)
        canvas.drawLine(0f, centerY + itemH / 2, width.toFloat(), centerY + itemH / 2, dividerPaint)
        // Counts the whole rows already dragged past, so the loop range follows the drag. For
        // example, offset 80 with 36 px rows gives a shift of 2.
        val shift = (offset / itemH).roundToInt()
        // One row more than half on each side, so a row entering at an edge is drawn before it is
        // fully visible.
        val half = itemsVisibleCount / 2 + 1
        for (k in -half - shift..half - shift) {
            val index = indexAt(currentItem + k)
            if (index < 0) continue
            val y = centerY + k * itemH + offset
            // Alpha fades with distance from the centre: a row halfway to the edge gets 127.
            textPaint.alpha = if (isAlphaGradient) {
                (255 * (1 - abs(y - centerY) / centerY)).toInt().coerceIn(0, 255)
            } else 255
            // Centres the text on y, since ascent is negative and descent positive.
            val baseline = y - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(adapter?.getItem(index).toString(), width / 2f, baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag once it has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Dragging down moves to earlier items. Offset 80 with 36 px rows rounds to 2, so
                // currentItem 5 becomes 3.
                val target = currentItem - (offset / itemHeight()).roundToInt()
                val count = count()
                if (count > 0) {
                    // Cyclic wheels wrap the target; others clamp it to the first or last item.
                    // Assigning currentItem clears offset and redraws.
                    val index = if (isCyclic) Math.floorMod(target, count) else target.coerceIn(0, count - 1)
                    currentItem = index
                    listener?.invoke(index)
                } else {
                    // With no items there is nothing to select, so the drag simply snaps back.
                    offset = 0f
                    invalidate()
                }
            }
        }
        // Always consumes the event, so the moves and the release that follow keep arriving here.
        return true
    }

    private companion object {
        const val ROW_DP = 36
    }
}
