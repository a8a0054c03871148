/*
 * Wraps a horizontal grid RecyclerView whose page width is the pager's own width. Scroll events go
 * to every registered callback. When a scroll stops, settle snaps to the nearest page boundary;
 * that snap scroll ends in another idle state, which lets settle report the page. Setting the
 * adapter, the span count or the start position jumps straight to the page holding the start
 * position and records it as selected without calling onPageSelected.
 */
package com.hs.smart.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal pager over a RecyclerView. setSpanCount(n) lays the items out in n rows, so a page,
 * one view wide, holds n × n items; a swipe settles on the nearest page and onPageSelected gets
 * the position of the page's first item.
 */
open class LongSeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The positions passed to these methods are item positions of a page's first item, not page
     * indices.
     */
    abstract class OnPageChangeCallback {
        open fun onPageSelected(position: Int) {}
        open fun onPageScrollStateChanged(state: Int) {}
        open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    val recyclerView: RecyclerView = RecyclerView(context)
    private val mLayoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
    private val mCallbacks = mutableListOf<OnPageChangeCallback>()
    private var mSpanCount = 1
    private var mSelectedPosition = -1
    private var mStartPosition = 0

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
            scrollToPage(mStartPosition)
        }

    init {
        recyclerView.layoutManager = mLayoutManager
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mCallbacks.forEach { it.onPageScrollStateChanged(newState) }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) settle()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pageWidth = width
                if (pageWidth == 0) return
                val offset = recyclerView.computeHorizontalScrollOffset()
                // Page and fraction come from the scroll offset: width 1080 and offset 1620 give
                // page 1, fraction 0.5 and 540 px, and with span 2 the reported position is 4.
                val page = offset / pageWidth
                mCallbacks.forEach {
                    it.onPageScrolled(page * itemsPerPage(), (offset % pageWidth).toFloat() / pageWidth, offset % pageWidth)
                }
            }
        })
    }

    private fun itemsPerPage() = mSpanCount * mSpanCount

    fun registerOnPageChangeCallback(callback: OnPageChangeCallback) {
        mCallbacks.add(callback)
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        // An instance that is already attached is not added twice, so repeated calls do not double
        // the spacing.
        if (recyclerView.itemDecorationCount == 0 || (0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) === decoration }) {
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * Number of rows; each page is then spanCount items wide and high.
     */
    fun setSpanCount(spanCount: Int) {
        // Kept at 1 or more so itemsPerPage stays positive, since it is used as a divisor.
        mSpanCount = spanCount.coerceAtLeast(1)
        mLayoutManager.spanCount = mSpanCount
        scrollToPage(mStartPosition)
    }

    /**
     * The page that holds position is shown when the adapter or the span count is set next.
     */
    fun setStartPosition(position: Int) {
        mStartPosition = position
        scrollToPage(position)
    }

    private fun scrollToPage(position: Int) {
        // Rounds down to the start of a page: with 4 items per page, position 6 gives 4.
        val first = position - position % itemsPerPage()
        mSelectedPosition = first
        mLayoutManager.scrollToPositionWithOffset(first, 0)
    }

    /**
     * Scrolls to the nearest whole page; once there, reports it if it changed.
     */
    private fun settle() {
        val pageWidth = width
        if (pageWidth == 0) return
        val offset = recyclerView.computeHorizontalScrollOffset()
        val maxOffset = (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()).coerceAtLeast(0)
        // At the end, rounding up makes the partial last page count as a page; elsewhere the
        // nearest page wins. With page width 1000 and maxOffset 2400, offset 1400 gives page 1,
        // 1600 gives page 2 and 2400 gives page 3.
        val page = if (offset >= maxOffset) (maxOffset + pageWidth - 1) / pageWidth else (offset + pageWidth / 2) / pageWidth
        // The target is capped at maxOffset, so page 3 above aims at 2400 and remaining is 0.
        val remaining = minOf(page * pageWidth, maxOffset) - offset
        if (remaining != 0) {
            // When this scroll stops, the idle state calls settle again, which then finds nothing
            // left and reports the page.
            recyclerView.smoothScrollBy(remaining, 0)
            return
        }
        val position = page * itemsPerPage()
        // Only a changed page that lies inside the item range is reported.
        if (position != mSelectedPosition && position < (adapter?.itemCount ?: 0)) {
            mSelectedPosition = position
            mCallbacks.forEach { it.onPageSelected(position) }
        }
    }
}
