// Stand-in for StackLayoutManager (com.littlemango.stacklayoutmanager), not served here: a
// RecyclerView.LayoutManager showing the items as a stack, the current one on top and the next ones
// behind it, each [itemOffset] px lower and a little smaller. Scrolling bottom to top lifts the top
// item off the stack; in pager mode a scroll always comes to rest on one item.
package com.littlemango.stacklayoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.roundToInt

class StackLayoutManager(orientation: ScrollOrientation) : RecyclerView.LayoutManager() {
    enum class ScrollOrientation { BOTTOM_TO_TOP }

    /** Distance in px between an item and the one stacked behind it. */
    var itemOffset = 0
        set(value) {
            field = value
            requestLayout()
        }

    private var pagerMode = false
    private var scroll = 0
    private var pageSize = 0
    private var pendingPosition = RecyclerView.NO_POSITION
    private var recyclerView: RecyclerView? = null

    fun setPagerMode(enabled: Boolean) {
        pagerMode = enabled
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun canScrollVertically() = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (state.itemCount == 0) {
            scroll = 0
            return
        }
        // One item's height is the scroll distance from one item to the next.
        val first = recycler.getViewForPosition(0)
        measureChildWithMargins(first, 0, 0)
        pageSize = max(1, getDecoratedMeasuredHeight(first))
        recycler.recycleView(first)
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scroll = pendingPosition * pageSize
            pendingPosition = RecyclerView.NO_POSITION
        }
        fill(recycler, state.itemCount)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || state.itemCount == 0) return 0
        val old = scroll
        scroll += dy
        detachAndScrapAttachedViews(recycler)
        fill(recycler, state.itemCount)
        return scroll - old
    }

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        if (!pagerMode || state != RecyclerView.SCROLL_STATE_IDLE || pageSize == 0) return
        val rest = (scroll.toFloat() / pageSize).roundToInt() * pageSize
        if (rest != scroll) recyclerView?.smoothScrollBy(0, rest - scroll)
    }

    /** Lays out the current item and [DEPTH] items behind it; the views not needed go back to [recycler]. */
    private fun fill(recycler: RecyclerView.Recycler, itemCount: Int) {
        scroll = scroll.coerceIn(0, (itemCount - 1) * pageSize)
        val current = scroll / pageSize
        val lifted = (scroll % pageSize).toFloat() / pageSize
        for (depth in DEPTH downTo 0) {
            val position = current + depth
            if (position >= itemCount) continue
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            val left = paddingLeft + (this.width - paddingLeft - paddingRight - width) / 2
            val top = paddingTop + if (depth == 0) -(lifted * pageSize).toInt() else ((depth - lifted) * itemOffset).toInt()
            layoutDecoratedWithMargins(view, left, top, left + width, top + height)
            val scale = 1f - SCALE_STEP * max(0f, depth - lifted)
            view.scaleX = scale
            view.scaleY = scale
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    private companion object {
        const val DEPTH = 3
        const val SCALE_STEP = 0.05f
    }
}
