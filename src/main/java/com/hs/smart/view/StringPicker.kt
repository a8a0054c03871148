/*
 * A vertical RecyclerView picker that shows three rows at a time and treats the middle row as the
 * selection. onMeasure splits the height into three rows, and dispatchDraw draws lines above and
 * below the middle row. setDataSet builds the adapter on its first call using the measured row
 * height, so it needs to run after measurement. When scrolling stops, the top row index is rounded
 * up and the selection is recorded as that index plus one.
 */
package com.hs.smart.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class StringPicker : RecyclerView {

    /**
     * Blank first and last entries let the first and last real values reach the middle row.
     */
    private var mDataSet: List<String> = arrayListOf("",
        "01:00",
        "02:00",
        "03:00",
        "04:00",
        "05:00",
        "06:00",
        "07:00",
        "08:00",
        "09:00",
        "10:00",
        "11:00",
        "12:00",
        "13:00",
        "14:00",
        "15:00",
        "16:00",
        "17:00",
        "18:00",
        "19:00",
        "20:00",
        "21:00",
        "22:00",
        "23:00",
        "24:00",
        "")
    private var mAdapter: StringPickerAdapter? = null
    private var mSelectedPos: Int = 0
    private val mPaint = Paint()
    /**
     * Set in onMeasure and zero before the first measure.
     */
    private var mItemHeight: Int = 0

    init {
        mPaint.color = Color.BLACK
        mPaint.isAntiAlias = true
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr)


    fun setDataSet(dataSet: List<String>, selectedPos: Int = 0) {
        this.mDataSet = dataSet
        // Only the first call creates the adapter, so the row height is fixed at whatever
        // mItemHeight was at that moment. Later calls only swap the list.
        mAdapter?.setDataSet(dataSet) ?: let {
            mAdapter = StringPickerAdapter(mItemHeight, mDataSet)
            adapter = mAdapter
            layoutManager = WJLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        // Clamps the top row to 0..size-3 so that three rows fit. With 27 entries, selectedPos 25
        // becomes 24 and the selection becomes 25.
        val realPos = if (selectedPos < 0) {
            0
        } else {
            if (selectedPos > mDataSet.size - 3) {
                maxOf(mDataSet.size - 3, 0)
            } else {
                selectedPos
            }
        }

        scrollToPosition(realPos)
        // realPos is the top row, and the selection is the middle row below it.
        this.mSelectedPos = realPos + 1
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
    }

    /**
     * Drawing after the children puts the lines over the rows, inset 20 px, at one and two row
     * heights.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        mPaint.strokeWidth = 5F
        canvas.drawLine(20F, mItemHeight.toFloat(), (canvas.width - 20).toFloat(), mItemHeight.toFloat(), mPaint)
        canvas.drawLine(20F,
            2 * mItemHeight.toFloat(),
            (canvas.width - 20).toFloat(),
            2 * mItemHeight.toFloat(),
            mPaint)
    }

    fun getSelectedPos(): Int {
        return mSelectedPos
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With height 300 (row 100) and offset 250, the result is 2.5, which rounds up to 3,
            // so the selection is 4.
            val y = computeVerticalScrollOffset()
            val itemHeight = height / 3f
            var position = (y / itemHeight).toInt()
            if (y % itemHeight > 0) {
                position++
            }
            smoothScrollToPosition(position)
            mSelectedPos = position + 1
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // The height is rounded down to a multiple of three. For example, 301 gives a row of 100
        // and a height of 300.
        mItemHeight = MeasureSpec.getSize(heightSpec) / 3
        val height = mItemHeight * 3
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(height))
    }
}
