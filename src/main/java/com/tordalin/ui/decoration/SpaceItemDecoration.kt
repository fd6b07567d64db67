/*
 * Computes each item's offsets from its line and column; the column share spreads gaps evenly.
 */
package com.tordalin.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the items of a linear or grid list laid out in [spanCount] columns (rows for a
 * horizontal list): [space] between neighbours, [edgeSpace] before the first and after the last
 * line when [includeEdge] is set.
 */
class SpaceItemDecoration(
    private val space: Int,
    private val edgeSpace: Int,
    private val includeEdge: Boolean,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        // At least one span, so the divisions below never divide by zero.
        val spans = spanCount.coerceAtLeast(1)
        val line = position / spans
        val column = position % spans
        val lastLine = (state.itemCount - 1) / spans
        val edge = if (includeEdge) edgeSpace else 0
        val before = if (line == 0) edge else space
        // Only the last line gets a trailing offset; the gap between lines comes from the next
        // line's leading space.
        val after = if (line == lastLine) edge else 0
        // Columns share the gaps so every item gets the same width.
        val crossBefore = column * space / spans
        // With 3 spans and space 30, the columns get 0+20, 10+10 and 20+0. Every item gives up 20,
        // and neighbours sit 30 apart.
        val crossAfter = space - (column + 1) * space / spans
        // GridLayoutManager extends LinearLayoutManager, so grids read their orientation here too;
        // other managers count as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(before, crossBefore, after, crossAfter)
        } else {
            outRect.set(crossBefore, before, crossAfter, after)
        }
    }
}
