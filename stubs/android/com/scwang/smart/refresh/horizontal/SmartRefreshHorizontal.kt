// Stands in for SmartRefreshHorizontal (com.scwang.smart.refresh.horizontal): the served SmartRefreshLayout turned a quarter turn (pull right to refresh, left to load more), with its own default header/footer creators.
package com.scwang.smart.refresh.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider

open class SmartRefreshHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    companion object {
        private var headerCreator: DefaultRefreshHeaderCreator? = null
        private var footerCreator: DefaultRefreshFooterCreator? = null

        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) {
            headerCreator = creator
        }

        fun setDefaultRefreshFooterCreator(creator: DefaultRefreshFooterCreator) {
            footerCreator = creator
        }
    }

    init {
        // The kernel's top edge becomes the left one; the content is turned back upright below.
        rotation = -90f
        setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canRefresh(content: View) = !content.canScrollVertically(-1)
            override fun canLoadMore(content: View) = !content.canScrollVertically(1)
        })
    }

    override fun onFinishInflate() {
        uprightContent()
        super.onFinishInflate()
    }

    private fun uprightContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RefreshComponent || child is Upright) continue
            val params = child.layoutParams
            removeViewAt(i)
            addView(Upright(child), i, params)
        }
    }

    override fun onAttachedToWindow() {
        if (mRefreshContent == null) uprightContent()
        if (refreshHeader == null) headerCreator?.let { setRefreshHeader(it.createRefreshHeader(context, this)) }
        if (refreshFooter == null) footerCreator?.let { setRefreshFooter(it.createRefreshFooter(context, this)) }
        super.onAttachedToWindow()
    }

    /** The kernel measures and lays out a frame with its sides swapped, on the same centre, so the turn fills the slot. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = r - l
        val h = b - t
        left = l + (w - h) / 2
        right = left + h
        top = t + (h - w) / 2
        bottom = top + w
        setMeasuredDimension(h, w)
        super.onLayout(changed, left, top, right, bottom)
        setMeasuredDimension(w, h)
    }

    /** Holds the content turned back upright; its horizontal scrolling is the kernel's vertical one. */
    private class Upright(private val child: View) : FrameLayout(child.context) {
        init {
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            child.rotation = 90f
        }

        override fun canScrollVertically(direction: Int) = child.canScrollHorizontally(direction)

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            child.measure(
                getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.MATCH_PARENT),
                getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.MATCH_PARENT)
            )
            setMeasuredDimension(resolveSize(child.measuredHeight, widthMeasureSpec), resolveSize(child.measuredWidth, heightMeasureSpec))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val x = (r - l - child.measuredWidth) / 2
            val y = (b - t - child.measuredHeight) / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
