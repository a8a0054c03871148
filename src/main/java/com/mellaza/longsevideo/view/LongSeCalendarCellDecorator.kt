/*
 * Calendar cell decorator that makes days later than the current moment unclickable. It also puts
 * a small red dot under the day number of any cell whose date appears in its video list, which
 * callers fill through addVideoDate and clearVideoData.
 */
package com.mellaza.longsevideo.view

import com.mellaza.longsevideo.R
import com.hs.smart.base.BaseCore
import com.savvi.rangedatepicker.CalendarCellDecorator
import com.savvi.rangedatepicker.CalendarCellView

import java.util.Date

class LongSeCalendarCellDecorator : CalendarCellDecorator {

    private val mHasVideoDateList: MutableList<Date> = ArrayList()

    fun addVideoDate(date: Date){
        mHasVideoDateList.add(date)
    }

    fun clearVideoData(){
        mHasVideoDateList.clear()
    }

    override fun decorate(cellView: CalendarCellView, date: Date) {
        // 将所有向后日期都设置为不可点击的
        cellView.isClickable = date.time <= System.currentTimeMillis()
        // 遍历所有有录像的日期，将其显示为底部带红色圆点
        for (videoDate in mHasVideoDateList) {
            // The match is exact to the millisecond, so a stored date with any time-of-day offset
            // from the cell's date marks nothing.
            if (videoDate.time == date.time) {
                cellView.dayOfMonthTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        BaseCore.getInstance().applicationContext.resources.getDrawable(R.drawable.small_red_poind)
                )
                break
            }
        }
    }
}
