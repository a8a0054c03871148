/*
 * Insets and frames the cells of a RecyclerView grid. getItemOffsets pads each cell and onDrawOver
 * strokes the selected cell's bounds, both only while the decoration is enabled. The setters
 * change state without redrawing, so a change appears only after the list is laid out or drawn
 * again.
 */
package com.hs.smart.iotplayers.player

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of the multi-screen player: while enabled, each cell is inset by half the line width (in
 * dp) so thin lines separate the pictures, and the selected cell gets a highlighted frame.
 */
class GridItemDecoration2(private val lineWidthDp: Float) : RecyclerView.ItemDecoration() {

    private var mSelectedPos = -1
    private var mEnable = false
    private val mPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.YELLOW
    }

    fun setSelectedPos(pos: Int) {
        mSelectedPos = pos
    }

    fun setEnable(enable: Boolean) {
        mEnable = enable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!mEnable) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // Each side takes half the line width, so two neighbours together leave one full line: 2
        // dp at density 3 gives 3 px per side and a 6 px gap.
        val half = (lineWidthDp * view.resources.displayMetrics.density / 2).toInt()
        outRect.set(half, half, half, half)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!mEnable) return
        // Twice the line width, because a stroke centred on the cell's edge puts only half of its
        // width inside the cell.
        mPaint.strokeWidth = lineWidthDp * parent.resources.displayMetrics.density * 2
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == mSelectedPos) {
                c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), mPaint)
            }
        }
    }
}
