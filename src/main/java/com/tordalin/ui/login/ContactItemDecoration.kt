/*
 * Draws alphabetical group headers for a RecyclerView contact list, including a sticky header that
 * the next group pushes upward. The group string for each adapter position comes from the
 * listener. getItemOffsets reserves a topHeight gap above the first item of each group. onDraw
 * paints a band and the letter into that gap behind the items, and onDrawOver paints the pinned
 * header on top of them. Both drawing passes share the paints built in the constructor and reuse
 * textRect for measuring.
 */
package com.tordalin.ui.login

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tordalin.utils.DisplayUtil

class ContactItemDecoration : RecyclerView.ItemDecoration {
    /**
     * Supplies the group string per adapter position; it is queried for every visible child in
     * each drawing pass and again inside isFirstInGroup.
     */
    val listener: OnFirstLetterListener

    /**
     * Band height in raw pixels, unlike the dp-converted text size and inset; the offset reserved
     * in getItemOffsets and the bands drawn in both passes all use this one value.
     */
    private val topHeight = 70
    private var mPaint: Paint? = null
    private var mTextPaint: TextPaint? = null
    private var fontMetrics: Paint.FontMetrics? = null
    private var textRect = Rect()

    constructor(context: Context, listener: OnFirstLetterListener) {
        this.listener = listener
        mPaint = Paint().apply {
            color = Color.parseColor("#999999")
        }

        mTextPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = DisplayUtil.dp2px(context, 16f).toFloat()
            color = Color.BLACK
            isFakeBoldText = true
            textAlign = Paint.Align.LEFT
        }

        fontMetrics = Paint.FontMetrics()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1) fails both tests and gets no gap.
        if (position == 0 || isFirstInGroup(position)) {
            outRect.top = topHeight
        } else {
            outRect.top = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val lb = parent.paddingLeft
        val rb = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0..childCount) {
            val view = parent.getChildAt(i)
            view?.run {
                val position = parent.getChildAdapterPosition(this)
                val letter = getFirstLetter(position)

                if (TextUtils.isEmpty(letter)) {
                    val cb = view.top
                    mPaint?.run {
                        c.drawRect(lb.toFloat(), cb.toFloat(), rb.toFloat(), cb.toFloat(), this)
                    }
                } else {
                    // Only a group's first item has the reserved gap, so the band spans exactly
                    // view.top - topHeight to view.top.
                    if (isFirstInGroup(position)) {
                        val ct = view.top - topHeight
                        val cb = view.top
                        mPaint?.run {
                            c.drawRect(lb.toFloat(), ct.toFloat(), rb.toFloat(), cb.toFloat(), this)
                        }


                        // 分类的文本
                        mTextPaint?.run {
                            getTextBounds(letter, 0, letter.length, textRect)

                            // With topHeight 70 and a text height of 20, the baseline is cb - 35 +
                            // 10 = cb - 25, which centers the glyphs vertically in the band.
                            c.drawText(letter, lb + DisplayUtil.dp2px(view.context, 15f).toFloat(),
                                    (cb - topHeight / 2 + textRect.height() / 2).toFloat(), this)
                        }

                    }
                }
            }
        }


    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        val itemCount = state.itemCount
        // Holds the previous child's letter, so only the first child of each group in child index
        // order draws a header.
        var preGroupName = ""
        var letter = ""

        for (i in 0..childCount) {

            val view = parent.getChildAt(i)
            view?.run {
                var position = parent.getChildAdapterPosition(this)
                letter = getFirstLetter(position)

                // A列表头 B列表头
                if (!TextUtils.isEmpty(letter) && letter != preGroupName) {
                    // Clamping pins the header: a child whose top has scrolled to 20 still gets a
                    // band from 0 to 70.
                    var cb = Math.max(topHeight, top)

                    // Looks at the following adapter position to learn whether this view is the
                    // last item of its group.
                    position += 1


                    //检查该条目是否为组内最后一个条目。如果是，则处理 悬浮条的“上推”效果。
                    if (position < itemCount) {

                        val nextLetter = getFirstLetter(position)
                        // When the next item starts a new group and this view's bottom is above
                        // the pinned edge, the band follows that bottom, e.g. bottom 40 draws from
                        // -30 to 40, so the header slides up.
                        if (letter != nextLetter && bottom < cb) {
                            cb = bottom
                        }
                    }



                    mPaint?.run {
                        c.drawRect(left.toFloat(), (cb - topHeight).toFloat(), right.toFloat(), cb.toFloat(), this)
                    }


                    // 分类的文本
                    mTextPaint?.run {
                        getTextBounds(letter, 0, letter.length, textRect)

                        c.drawText(letter, left + DisplayUtil.dp2px(view.context, 15f).toFloat(),
                                (cb - topHeight / 2 + textRect.height() / 2).toFloat(), this)
                    }
                }

                // Updated for every attached child, including those with an empty letter.
                preGroupName = letter

            }
        }
    }


    /**
     * 判断是否是组的第一项
     */
    private fun isFirstInGroup(position: Int): Boolean {
        // -1 is RecyclerView.NO_POSITION, returned for views not bound to an adapter position.
        if (position == -1) {
            return false
        }
        if (position == 0) {
            return true
        }
        val prevGroupName = getFirstLetter(position - 1)
        val currentGroupName = getFirstLetter(position)
        // Two empty strings compare equal, so consecutive items with no letter form a single
        // group.
        return !prevGroupName.equals(currentGroupName)
    }

    /**
     * 获取每个position出的第一个字母
     */
    private fun getFirstLetter(position: Int): String {
        if (position == -1) {
            return ""
        }

        // Null from the listener becomes an empty string, so callers can compare and measure the
        // result without null checks.
        return listener.getFirstLetter(position) ?: ""
    }


    interface OnFirstLetterListener {
        fun getFirstLetter(position: Int): String?
    }

}
