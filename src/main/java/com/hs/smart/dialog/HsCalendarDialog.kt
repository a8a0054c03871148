/*
 * Shows a bottom-anchored month calendar where the user picks one day between 1 January 2024 and
 * today. The chosen day's local midnight in milliseconds goes to the confirm listener, and then
 * the dialog dismisses. mCalendar is shared state: it starts at instantiation time, supplies the
 * range end, then moves to the argument time and follows paging and selection. Month changes go
 * out as "year-month" text, which callers can answer through setRecordDays to mark days. Listeners
 * and record days are applied through mBinding, so record days only take effect after
 * onCreateView.
 */
package com.hs.smart.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.DialogHsCalendarBinding
import com.haibin.calendarview.CalendarView
import com.hs.smart.base.BaseApplication
import com.hs.smart.log.LogUtils

import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * 文件名字：com.hs.smart.dialog
 * 类的介绍：万年历弹窗
 */
class HsCalendarDialog : DialogFragment(){
    /**
     * Null until onCreateView, so resetNextBtnStatus and setRecordDays do nothing before then.
     */
    private var mBinding: DialogHsCalendarBinding? = null

    private var mCurrentSelectedTime: Long? = null

    /**
     * Receives the selected day's local midnight in milliseconds.
     */
    private var mOnConfirmListener: ((Long) -> Unit)? = null

    /**
     * Receives text such as "2024-3", with an unpadded 1-based month.
     */
    private var mOnMonthChangedListener: ((String) -> Unit)? = null

    /**
     * Overwritten in onCreateView with the current year, which resetNextBtnStatus compares
     * against.
     */
    private var mMaxYear = 2200

    /**
     * Overwritten in onCreateView with the current 1-based month.
     */
    private var mMaxMonth = 12

    /**
     * Holds instantiation time until onCreateView reads today's fields from it and then moves it
     * to the argument time.
     */
    private val mCalendar: Calendar = Calendar.getInstance(Locale.getDefault())

    companion object{
        @JvmStatic
        fun newInstance(currentDayTimeInMs: Long, deviceId: String?): HsCalendarDialog{
            val b = Bundle()
            b.putLong("time", currentDayTimeInMs)
            b.putString("deviceId", deviceId)
            val dialog = HsCalendarDialog()
            dialog.arguments = b
            return dialog
        }
    }

    /**
     * Runs on every start. It makes the window full width, content high, anchored to the bottom,
     * dimmed behind at 0.55, and gives it a transparent background so the layout's own drawing
     * shows.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        dialog?.let { dialog ->
            dialog.window?.let { window->
                // 获取 Window 对象
                val layoutParams: WindowManager.LayoutParams = window.attributes
                // 设置背景变暗程度
                layoutParams.dimAmount = 0.55f // 0为完全透明，1为完全不透明
                // 设置弹窗大小
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置背景透明
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 设置窗口重心
                window.setGravity(Gravity.BOTTOM)
            }

        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogHsCalendarBinding.inflate(inflater, container, false)
        mBinding?.run {
          // CalendarView months are 1-based, while Calendar.MONTH is 0-based. On 15 March 2025
          // this gives mMaxYear 2025, mMaxMonth 3 and maxDay 15.
          mMaxYear = mCalendar[Calendar.YEAR]
            mMaxMonth = mCalendar[Calendar.MONTH]+1
            // maxDay is today's day and becomes the day of the range end.
            var maxDay = mCalendar[Calendar.DAY_OF_MONTH]

            // Selectable days run from 1 January 2024 through today.
            calendarView.setRange(2024,1,1,
                mMaxYear, mMaxMonth, maxDay)

            // 获取当前日期
            arguments?.let { bundle ->
                mCurrentSelectedTime = bundle.getLong("time", System.currentTimeMillis())
                // Moves mCalendar from today to the requested day, falling back to now when "time"
                // is absent.
                mCalendar.timeInMillis = mCurrentSelectedTime?:System.currentTimeMillis()

                // The month is converted back to 1-based for the view.
                calendarView.scrollToCalendar(
                    mCalendar[Calendar.YEAR],
                    mCalendar[Calendar.MONTH] + 1,
                    mCalendar[Calendar.DAY_OF_MONTH]
                )

            }
            // Tapping the root view dismisses the dialog, just as Cancel does.
            rootView.setOnClickListener {
                this@HsCalendarDialog.dismiss()
            }
            tvCurrentMon.text = "${mCalendar[Calendar.YEAR]}-${(mCalendar[Calendar.MONTH] + 1)}"

            // Picks the light arrow when the shown month is the last allowed month, and the deep
            // arrow otherwise.
            resetNextBtnStatus(mCalendar[Calendar.YEAR], (mCalendar[Calendar.MONTH] + 1))

            btnCancle.setOnClickListener {
                this@HsCalendarDialog.dismiss()
            }
            ivPreDay.setOnClickListener {
                // January 2024 is the range start, so paging back stops there.
                if (mCalendar[Calendar.YEAR] == 2024 && mCalendar[Calendar.MONTH] ==
                Calendar.JANUARY)return@setOnClickListener
                // A lenient Calendar rolls -1 into the previous year. For example, January 2025
                // becomes December 2024.
                mCalendar[Calendar.MONTH] = mCalendar[Calendar.MONTH]-1
                tvCurrentMon.text = "${mCalendar[Calendar.YEAR]}-${mCalendar[Calendar.MONTH] + 1}"
                calendarView.scrollToPre()
            }
            ivNextDay.setOnClickListener {
                val currentMonth = mCalendar[Calendar.MONTH]// Calendar.MONTH 从0开始
                if (mCalendar[Calendar.YEAR] == mMaxYear && currentMonth ==
                mMaxMonth)return@setOnClickListener

                // December plus one rolls into January of the next year.
                mCalendar[Calendar.MONTH] = currentMonth+1
                tvCurrentMon.text = "${mCalendar[Calendar.YEAR]}-${mCalendar[Calendar.MONTH]}"
                calendarView.scrollToNext()
            }
            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

                }

                // Only clicks act; programmatic selection is ignored.
                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                    calendar?.run {
                        if (isClick) {
                            LogUtils.d("选择日期：$this isClick:$isClick")
                            mCalendar[Calendar.YEAR] = this.year
                            mCalendar[Calendar.MONTH] = this.month-1
                            mCalendar[Calendar.DAY_OF_MONTH] = this.day
                            // Clearing the time fields makes the result local midnight. For
                            // example, clicking 9 May 2024 delivers the milliseconds of 2024-05-09
                            // 00:00 in the default zone.
                            mCalendar[Calendar.HOUR_OF_DAY] = 0
                            mCalendar[Calendar.MINUTE] = 0
                            mCalendar[Calendar.SECOND] = 0
                            mCalendar[Calendar.MILLISECOND] = 0
                            resetNextBtnStatus(this.year, this.month)
                            mOnConfirmListener?.invoke(mCalendar.timeInMillis)
                            this@HsCalendarDialog.dismiss()
                            return@run
                        }
                    }
                }
            })
            // Fires for arrow paging and swipes alike, so the header, the arrow icon and the month
            // listener stay in step with the shown month.
            calendarView.setOnMonthChangeListener { year, month ->
                tvCurrentMon.text = "$year-$month"
                mOnMonthChangedListener?.invoke("$year-$month")
                resetNextBtnStatus(year, month)
            }
        }
        // mBinding was assigned at the start of this method, so it is non-null here.
        return mBinding?.root!!
    }

    /**
     * Expects a 1-based month, as CalendarView reports it.
     */
    fun resetNextBtnStatus(year: Int, month: Int){
        LogUtils.d("year:$year, month:$month")
        mBinding?.run {
            if (year== mMaxYear && month== mMaxMonth){
                ivNextDay.setImageResource(R.drawable.ic_calendar_right_light)
            }else{
                ivNextDay.setImageResource(R.drawable.ic_calendar_right_deep)
            }
        }
    }

    fun setOnConfirmListener(onConfirmListener: (Long) -> Unit) {
        mOnConfirmListener = onConfirmListener
    }

    /**
     * Hands the marked days to the calendar view, keyed as setSchemeDate expects.
     */
    fun setRecordDays(schemaData: MutableMap<String, com.haibin.calendarview.Calendar>) {
        mBinding?.calendarView?.setSchemeDate(schemaData)
    }

    fun setOnMothChangedListener(onMothChangedListener: (String) -> Unit) {
        mOnMonthChangedListener = onMothChangedListener
    }

    /**
     * data holds one flag character per day, where index i is day i+1. For example, data "0110"
     * with yearMonth "2024-3" marks 2 and 3 March. yearMonth must be numeric "year-month" text,
     * matching what the month listener emits.
     */
    fun setRecordDays(data: String, yearMonth: String){
        val mDayStateList: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
        val nums = yearMonth.split("-")
        val curYear = nums[0].toInt()
        val curMon = nums[1].toInt()
        for (i in data.toCharArray().indices){
            if (data.toCharArray()[i] == '1'){
                val calendar = com.haibin.calendarview.Calendar()
                calendar.year = curYear
                calendar.month = curMon
                calendar.day = (i+1)
                // Marked days use app_main_color.
                calendar.schemeColor = BaseApplication.getInstance().getColor(R.color.app_main_color)
                mDayStateList[calendar.toString()] = calendar

            }
        }
        setRecordDays(mDayStateList)
    }

}
