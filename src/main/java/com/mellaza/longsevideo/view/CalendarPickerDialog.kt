/*
 * 屏幕录像 day picker shown as a full-screen dialog. Before showing it, callers set the days that have
 * video, the preselected date and a listener. onCreateView then builds a single-selection
 * CalendarPickerView that covers about the last 60 days up to tomorrow, and the shared decorator
 * marks the video days. OK reports a date only when it differs from the last confirmed one, while
 * cancel restores the stored date.
 */
package com.mellaza.longsevideo.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.mellaza.longsevideo.R
import com.savvi.rangedatepicker.CalendarPickerView

import java.util.Date

/**
 * 屏幕录像日历选择弹出框
 */
class CalendarPickerDialog : DialogFragment() {

    private var mCalendarPickerView: CalendarPickerView? = null
    private var mOnSelectListener: ((Date) -> Unit)? = null
    /**
     * This is the last confirmed date. It starts as now and serves as the initial selection and as
     * the value cancel restores.
     */
    private var mCurrentSelectedDate : Date = Date()
    private val mCalendarPickerViewDecorator : LongSeCalendarCellDecorator =
            LongSeCalendarCellDecorator()

    /**
     * 设置日历的装饰者，即有录像的日子有标记
     */
    fun setVideoDaysOfMonth(dateList: List<Date>){
        // Clearing first makes each call replace the marked days rather than add to them.
        mCalendarPickerViewDecorator.clearVideoData()
        dateList.forEach {
            mCalendarPickerViewDecorator.addVideoDate(it)
        }
    }

    fun setOnSelectListener(listener: (Date) -> Unit){
        mOnSelectListener = listener
    }

    fun setSelectedDate(date: Date){
        mCurrentSelectedDate = date
    }

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog window to size.
        val window = dialog?.window
        ?: return
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.calendar_layout,container,false)
        view.findViewById<View>(R.id.fl_calendar).run {
                visibility = View.VISIBLE
                setBackgroundColor(Color.TRANSPARENT)
            }
        view.findViewById<View>(R.id.tv_cancle).setOnClickListener {
            // Resets the view to the last confirmed date so an unconfirmed pick does not remain
            // selected.
            mCalendarPickerView?.selectDate(mCurrentSelectedDate)
            dismiss()
        }
        view.findViewById<View>(R.id.btn_ok).setOnClickListener {
            dismiss()
            mCalendarPickerView?.run {
                //返回当前选择的日期
                selectedDate?.run {
                    // Dates compare by millisecond value, so pressing OK on the unchanged day
                    // fires no callback.
                    if (this != mCurrentSelectedDate){
                        mCurrentSelectedDate = this
                        mOnSelectListener?.invoke(this)
                    }
                }
            }
        }
        // The bounds below run from 60 days back to 24 hours ahead. One day is 86,400,000 ms,
        // which fits in an Int, but 60 days is 5,184,000,000 ms, which exceeds the Int range and
        // so needs the Long literal. This local val shadows the field.
        val mCalendarPickerView = view.findViewById<CalendarPickerView>(R.id.calendar_view)
        // 设置最大可选日期为明天
        val maxDate = Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000)
        // 设置最小可选日期为60天前
        val minDate = Date(System.currentTimeMillis() - 60 * 24 * 60 * 60 * 1000L)
        // 初始化CalendarPickerView,选择模式为单选，并设置当前选择日期为外部默认的selectDate
        mCalendarPickerView.init(minDate, maxDate)
            .inMode(CalendarPickerView.SelectionMode.SINGLE)
            .withSelectedDate(mCurrentSelectedDate)
        // 设置decorator是为了表示哪些天有录像
        mCalendarPickerView.setDecorators(listOf(mCalendarPickerViewDecorator))
        // The field is assigned only now, and the cancel and OK handlers read it.
        this.mCalendarPickerView = mCalendarPickerView
        return view
    }
}
