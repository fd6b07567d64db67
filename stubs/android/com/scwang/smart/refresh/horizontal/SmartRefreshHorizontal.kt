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
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RefreshComponent) continue
            val params = child.layoutParams
            removeViewAt(i)
            addView(Upright(child), i, params)
        }
        super.onFinishInflate()
    }

    override fun onAttachedToWindow() {
        if (refreshHeader == null) headerCreator?.let { setRefreshHeader(it.createRefreshHeader(context, this)) }
        if (refreshFooter == null) footerCreator?.let { setRefreshFooter(it.createRefreshFooter(context, this)) }
        super.onAttachedToWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) = turned(l, t, r, b) { a, c, d, e -> super.layout(a, c, d, e) }

    /** Holds the content the right way up; its horizontal scrolling is the kernel's vertical one. */
    private class Upright(child: View) : FrameLayout(child.context) {
        init {
            rotation = 90f
            addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        override fun canScrollVertically(direction: Int) = getChildAt(0).canScrollHorizontally(direction)

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(measuredHeight, measuredWidth)
        }

        override fun layout(l: Int, t: Int, r: Int, b: Int) = turned(l, t, r, b) { a, c, d, e -> super.layout(a, c, d, e) }
    }
}

/** Lays a view out with its sides swapped, centred on the given frame, so a quarter turn fills that frame. */
private inline fun turned(l: Int, t: Int, r: Int, b: Int, layout: (Int, Int, Int, Int) -> Unit) {
    val x = (l + r - (b - t)) / 2
    val y = (t + b - (r - l)) / 2
    layout(x, y, x + b - t, y + r - l)
}
