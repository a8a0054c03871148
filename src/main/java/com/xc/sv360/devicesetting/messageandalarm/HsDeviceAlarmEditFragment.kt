/*
 * Edits the alarm schedule held by the shared MessagePushModel. It shows the schedule's weekday
 * flags and its start and end times, and lets the user toggle days and pick times from a wheel
 * popup. Every change is written straight into the schedule object. Tapping the save menu item
 * checks the schedule and asks the view model to commit it, and when setConfigMd reports success
 * the fragment pops itself off the navigation stack. Times are stored as seconds since midnight
 * and shown as zero-padded HH:mm.
 */
package com.xc.sv360.devicesetting.messageandalarm

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.FragmentHsDeviceAlarmEditBinding
import com.xc.sv360.devicesetting.dialog.TimeWeelPop
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel

class HsDeviceAlarmEditFragment : BaseMVVMFragment<MessagePushModel, FragmentHsDeviceAlarmEditBinding>() {

    /**
     * Kept as a field so the popup's own callback can dismiss the popup it belongs to; each
     * pickTime call replaces it.
     */
    private var weekPop: TimeWeelPop? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_device_alarm_edit, menu)
        menu.findItem(R.id.save).run {
            // Recolours the save title with a span over the whole text, e.g. from 0 to 4 for a
            // four-character title.
            val spannableString = SpannableString(title)
            spannableString.setSpan(
                ForegroundColorSpan(
                    requireActivity().getColor(R.color.hs_common_bg_color_blue)
                ),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title = spannableString
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            saveSchedule()
        }
        // Save is still passed to the base handler after saving, so the return value is whatever
        // super decides.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Refuses a schedule with no weekday selected (weekDays == 0) or whose end is not after its
     * start, showing a toast and returning. Equal times count as invalid, so start 28800 and end
     * 28800 (both 08:00) are rejected. With no schedule under edit, nothing happens.
     */
    private fun saveSchedule() {
        val scheduleEdit = mViewModel.editSchedule
        scheduleEdit?.let { schedule->
            if (schedule.weekDays == 0) {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_week_select_limit), Toast.LENGTH_SHORT)
                return
            }
            if (schedule.endTime <= schedule.startTime) {
                ToastUtils.showToast(requireContext(), getString(R.string.hs_common_time_limit), Toast.LENGTH_SHORT)
                return
            }
            if (schedule.eventType == -1.toByte()) {
                mViewModel.commitAlarmSchedule()
            } else {
                mViewModel.commitAlarmSchedule()
            }
        }
    }

    /**
     * The owner argument is ignored and the activity is used, so this fragment shares the
     * activity-scoped view model and edits the same editSchedule that other screens of that
     * activity see.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): MessagePushModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_device_alarm_edit
    }

    override fun initView() {

        resetUI()

        initViewModel()

    }

    private fun initViewModel() {
        // The fragment is the lifecycle owner here. Only a non-null result with success set
        // navigates back, so a failed commit leaves the user on this screen.
        mViewModel.setConfigMd.observe(this){
            if (it != null && it.success) {
                //回退
                findNavController().popBackStack()
            }
        }
    }

    private fun resetUI() {
        mViewBinding?.run {
            mViewModel.editSchedule?.let {schedule->
                tvMonday.enableWeekdayTv(schedule.mondayEnable())
                tvTuesday.enableWeekdayTv(schedule.tuesdayEnable())
                tvWednesday.enableWeekdayTv(schedule.wednesdayEnable())
                tvThursday.enableWeekdayTv(schedule.thursdayEnable())
                tvFriday.enableWeekdayTv(schedule.fridayEnable())
                tvSaturday.enableWeekdayTv(schedule.saturdayEnable())
                tvSunday.enableWeekdayTv(schedule.sundayEnable())
                setStartTime()
                setEndTime()
                tvMonday.setOnClickListener {
                    tvMonday.enableWeekdayTv(!schedule.mondayEnable())
                    schedule.setMondayEnable(!schedule.mondayEnable())
                }
                tvTuesday.setOnClickListener {
                    tvTuesday.enableWeekdayTv(!schedule.tuesdayEnable())
                    schedule.setTuesdayEnable(!schedule.tuesdayEnable())
                }
                tvWednesday.setOnClickListener {
                    tvWednesday.enableWeekdayTv(!schedule.wednesdayEnable())
                    schedule.setWednesdayEnable(!schedule.wednesdayEnable())
                }
                tvThursday.setOnClickListener {
                    tvThursday.enableWeekdayTv(!schedule.thursdayEnable())
                    schedule.setThursdayEnable(!schedule.thursdayEnable())
                }
                tvFriday.setOnClickListener {
                    tvFriday.enableWeekdayTv(!schedule.fridayEnable())
                    schedule.setFridayEnable(!schedule.fridayEnable())
                }
                tvSaturday.setOnClickListener {
                    tvSaturday.enableWeekdayTv(!schedule.saturdayEnable())
                    schedule.setSaturdayEnable(!schedule.saturdayEnable())
                }
                tvSunday.setOnClickListener {
                    tvSunday.enableWeekdayTv(!schedule.sundayEnable())
                    schedule.setSundayEnable(!schedule.sundayEnable())
                }
            }
            // The start and end listeners read editSchedule again at click time, so they act on
            // whatever schedule the view model holds then, and do nothing if it is null.
            tvStartTime.setOnClickListener {
                mViewModel.editSchedule?.let { schedule ->
                    pickTime(schedule.startTime/3600, schedule.startTime%3600/60, true) { view, h, m ->
                        schedule.startTime = h * 3600 + m * 60
                        tvStartTime.text = "${formatTimeStr(h)}:${formatTimeStr(m)}"
                    }
                }
            }
            tvEndTime.setOnClickListener {
                mViewModel.editSchedule?.let { schedule ->
                    pickTime(schedule.endTime/3600, schedule.endTime%3600/60, false) { view, h, m ->
                        tvEndTime.text = "${formatTimeStr(h)}:${formatTimeStr(m)}"
                        schedule.endTime = h * 3600 + m * 60
                    }
                }
            }
        }
    }

    /**
     * Opens a wheel popup titled start or end according to the flag, and seeded from the given
     * hour and minute. The seed is turned back into a seconds string, and TimeUtil derives the
     * popup's starting hour and minute from it. The chosen time is then forwarded to listener and
     * the popup is dismissed.
     */
    private fun pickTime(
        h: Int,
        m: Int,
        start: Boolean,
        listener: TimePickerDialog.OnTimeSetListener) {
        val initSec = (h * 3600 + m * 60).toString()
        weekPop = TimeWeelPop(requireActivity(),
            getString(if (start) R.string.hs_StartTime else R.string.hs_EndTime),
            TimeUtil.getHour(initSec),
            TimeUtil.getMinute(initSec)
            ) { hour, minute ->
            val hours = if (hour < 10) "0".toString() + hour else hour.toString()
            val minutes = if (minute < 10) "0".toString() + minute else minute.toString()
            // The listener gets a null view, so callers must rely only on the hour and minute
            // arguments.
            listener.onTimeSet(null, hours.toInt(), minutes.toInt())
            weekPop!!.dismiss()
        }
        // The popup is created before it is shown, and it is anchored to the bottom of the
        // activity's decor view.
        weekPop!!.createPopup<TimeWeelPop>()
        weekPop?.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Renders startTime as HH:mm, e.g. 3900 seconds gives hour 1 and minute 5, shown as "01:05".
     * There is no output if the schedule or the binding is null.
     */
    private fun setStartTime() {
        val schedule = mViewModel.editSchedule
        schedule?.let {
            mViewBinding?.run {
                val hour = it.startTime / 3600
                val minute = it.startTime % 3600 / 60
                tvStartTime.text = formatTimeStr(hour) + ":" + formatTimeStr(minute)
            }
        }

    }

    /**
     * Same conversion as setStartTime, applied to endTime and tvEndTime.
     */
    private fun setEndTime() {
        val schedule = mViewModel.editSchedule
        schedule?.let {
            mViewBinding?.run {
                val hour = it.endTime / 3600
                val minute = it.endTime % 3600 / 60
                tvEndTime.text = formatTimeStr(hour) + ":" + formatTimeStr(minute)
            }
        }
    }

    /**
     * A selected day shows white text on the blue button background, and an unselected day shows
     * hint-coloured text on the light gray circle. Colours are resolved through requireActivity,
     * so the fragment must be attached.
     */
    private fun TextView.enableWeekdayTv(enable: Boolean) {
        if (enable) {
            this.setTextColor(requireActivity().getColor(R.color.white))
            this.setBackgroundResource(R.drawable.bg_blue_btn)
        } else {
            this.setTextColor(requireActivity().getColor(R.color.hs_common_text_hint))
            this.setBackgroundResource(R.drawable.circle_main_gray_light)
        }
    }

    /**
     * Pads to two digits, e.g. 9 becomes "09" and 10 stays "10".
     */
    private fun formatTimeStr(time: Int): String {
        return if (time >= 10) time.toString() else "0$time"
    }
}
