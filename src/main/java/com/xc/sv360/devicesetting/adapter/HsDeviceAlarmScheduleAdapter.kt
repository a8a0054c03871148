/*
 * Renders alarm schedule slots on top of HsCommonListAdapter, which supplies getItem and the
 * shared item click listener. A slot whose eventType is -1 is drawn as an "add time slot" row with
 * swiping turned off. Every other slot shows its start and end time as hours and minutes, plus its
 * week days decoded from a bit mask. Delete requests go out through the lambda set with
 * setOnDeleteClick, together with the row's current adapter position.
 */
package com.xc.sv360.devicesetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.adapter.HsCommonListAdapter
import com.hs.smart.base.BaseApplication
import com.hs.smart.bean.device.SchedTimeBean
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ItemAlarmSchduleBinding

class HsDeviceAlarmScheduleAdapter :
    HsCommonListAdapter<SchedTimeBean, HsDeviceAlarmScheduleAdapter.HsDeviceAlarmScheduleViewHolder>() {

    /**
     * Receives the slot and its position at click time. Only rows that are not the add placeholder
     * wire this up.
     */
    private var mOnDeleteClick: ((SchedTimeBean, Int) -> Unit)? = null

    fun setOnDeleteClick(onDeleteClick: (SchedTimeBean, Int) -> Unit){
        mOnDeleteClick = onDeleteClick
    }

    /**
     * Treats two slots as the same item when days, times and event type all match. Because it has
     * no separate identity field, this is the same test as areContentTheSame.
     */
    override fun areItemTheSame(oldItem: SchedTimeBean, newItem: SchedTimeBean): Boolean {
        return oldItem.weekDays == newItem.weekDays &&
                oldItem.startTime == newItem.startTime &&
                oldItem.endTime == newItem.endTime &&
                oldItem.eventType == newItem.eventType
    }

    override fun areContentTheSame(oldItem: SchedTimeBean, newItem: SchedTimeBean): Boolean {
        return oldItem.weekDays == newItem.weekDays &&
                oldItem.startTime == newItem.startTime &&
                oldItem.endTime == newItem.endTime &&
                oldItem.eventType == newItem.eventType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsDeviceAlarmScheduleViewHolder {
        val binding =
            ItemAlarmSchduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsDeviceAlarmScheduleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HsDeviceAlarmScheduleViewHolder, position: Int) {
        // Uses bindingAdapterPosition rather than the position argument. The click handlers below
        // also read it at click time, so they report where the row is now.
        val item = getItem(holder.bindingAdapterPosition)
        // eventType -1 marks the placeholder row for adding a slot. It gets no week-day text, an
        // add icon and no swipe-to-delete.
        if (item.eventType == -1) {
            holder.binding.tvWeekDay.visibility = View.GONE
            holder.binding.tvTime.text =
                BaseApplication.getInstance().getString(R.string.hs_AddAlarmTimeSlot)
            holder.binding.ivArrow.setImageResource(R.drawable.ic_menu_add_device_blue_strok)
            holder.binding.swipeMenuLayout.setCanLeftSwipe(false)
        } else {
            holder.binding.swipeMenuLayout.setCanLeftSwipe(true)
            holder.binding.tvWeekDay.visibility = View.VISIBLE
            holder.binding.ivArrow.setImageResource(R.drawable.ic_calendar_right_light)
            //时间, 只显示小时和分钟
            val startHour = item.startTime / 3600
            val startMinute = (item.startTime % 3600) / 60
            val endHour = item.endTime / 3600
            val endMinute = (item.endTime % 3600) / 60
            holder.binding.tvTime.text =
                formatTimeStr(startHour) + ":" + formatTimeStr(startMinute) + " - " + formatTimeStr(
                    endHour
                ) + ":" + formatTimeStr(endMinute)
            // Bit 0 of weekDays is Sunday. The binary string puts the highest bit first, so it is
            // reversed to make index 0 Sunday. For example, 5 gives "101", which is Sunday and
            // Tuesday.
            var weekDays = item.weekDays.toString(2)
            val chars = weekDays.toCharArray()
            chars.reverse()//倒序一下，周日到周六
            //周几
            val weekDaysIds = arrayOf(
                R.string.hs_sunday,
                R.string.hs_monday,
                R.string.hs_tuesday,
                R.string.hs_wednesday,
                R.string.hs_thursday,
                R.string.hs_friday,
                R.string.hs_saturday
            )
            //拼接显示的初始字符串
            val sbWeekDays = StringBuilder()
            chars.forEachIndexed { index, c ->
                if (c == '1') {
                    sbWeekDays.append(BaseApplication.getInstance().getString(weekDaysIds[index]))
                    // The binary string has no leading zeros, so the last reversed character is
                    // always a set bit. Skipping the separator there means no trailing "、" is
                    // left. For 5, the text reads Sunday、Tuesday. For 0, it is empty.
                    if (index != chars.size - 1)
                        sbWeekDays.append("、")
                }
            }
            holder.binding.tvWeekDay.text = sbWeekDays.toString()

            holder.binding.deleteTv.setOnClickListener {
                // Closes the swipe menu before reporting the delete, so a recycled row does not
                // stay open.
                holder.binding.swipeMenuLayout.resetStatus()
                mOnDeleteClick?.invoke(item, holder.bindingAdapterPosition)
            }
        }

        holder.binding.rootView.setOnClickListener {
            mOnItemClickListener.invoke(item, holder.bindingAdapterPosition)
        }
    }

    /**
     * Pads to two digits, so 5 becomes "05" and 12 stays "12".
     */
    private fun formatTimeStr(time: Int): String {
        return if (time >= 10) time.toString() else "0$time"
    }


    inner class HsDeviceAlarmScheduleViewHolder constructor(binding: ItemAlarmSchduleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }
}
