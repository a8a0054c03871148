/*
 * Shows a list of custom alarms, each row with a check box, a name and a swipe menu offering
 * rename and delete. The caller fills it through setData, which stores the given list itself, not
 * a copy, together with the dav_id of the alarm to mark as checked. Row taps and the rename and
 * delete buttons only call back through the registered lambdas. The caller then applies the
 * outcome with setCheck, deleteData or updateData, which change the stored list and refresh the
 * rows.
 */
package com.xc.sv360.devicesetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.hs.smart.bean.response.HsCustomAlarm
import com.xc.sv360.devicesetting.R

class HsCustomAlarmAdapter : RecyclerView.Adapter<HsCustomAlarmAdapter.HsCustomAlarmViewHolder>() {

    private var mDataList: MutableList<HsCustomAlarm>? = null
    /**
     * Despite its name, this holds a dav_id, not a list position; onBindViewHolder compares it
     * with each alarm's dav_id. Null, before any setData or setCheck, leaves every row unchecked.
     */
    private var mSelectedNVRCustomAlarmIndex: Int? = null
    private var mOnItemClick: ((Int, HsCustomAlarm) -> Unit)? = null
    private var mOnDeleteClick: ((HsCustomAlarm) -> Unit)? = null
    private var mOnRenameClick: ((HsCustomAlarm) -> Unit)? = null

    /**
     * Takes a dav_id, like setData's checkIndex, and rebinds every row so only the matching alarm
     * shows as checked.
     */
    fun setCheck(selectedIndex: Int) {
        mSelectedNVRCustomAlarmIndex = selectedIndex
        notifyDataSetChanged()
    }

    fun getDataSize(): Int {
        return mDataList?.size ?: 0
    }

    /**
     * Returns the same list object the adapter renders, so changes made through it show only after
     * the adapter is notified.
     */
    fun getData(): MutableList<HsCustomAlarm>? {
        return mDataList
    }

    fun setOnItemClick(onItemClick: (Int, HsCustomAlarm) -> Unit) {
        mOnItemClick = onItemClick
    }

    fun setOnDeleteClick(onDeleteClick: (HsCustomAlarm) -> Unit) {
        mOnDeleteClick = onDeleteClick
    }

    fun setOnRenameClick(onRenameClick: (HsCustomAlarm) -> Unit) {
        mOnRenameClick = onRenameClick
    }

    /**
     * Keeps a reference to data, so deleteData and updateData later change the caller's list as
     * well.
     */
    fun setData(data: MutableList<HsCustomAlarm>, checkIndex: Int) {
        mDataList = data
        mSelectedNVRCustomAlarmIndex = checkIndex
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsCustomAlarmViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nvr_custom_alarm_item, parent, false)
        return HsCustomAlarmViewHolder(view)
    }

    override fun onBindViewHolder(holder: HsCustomAlarmViewHolder, position: Int) {
        // With no list set, getItemCount is 0, so this branch always runs when a row is bound.
        mDataList?.let { dataList ->
            val hsCustomAlarm = dataList[position]
            hsCustomAlarm.let {
                holder.contentTv.text = it.name
                holder.renameTv.setOnClickListener {
                    // Closing the swipe menu before the callback means the recycled row never
                    // reappears half-open.
                    holder.swapLayout.resetStatus()
                    mOnRenameClick?.invoke(hsCustomAlarm)
                }
                holder.deleteTv.setOnClickListener {
                    holder.swapLayout.resetStatus()
                    mOnDeleteClick?.invoke(hsCustomAlarm)
                }

                // The position is the one captured at bind time; deleteData rebinds all rows, so
                // it is refreshed after a removal.
                holder.contentContainer.setOnClickListener {
                    mOnItemClick?.invoke(position, hsCustomAlarm)
                }

                // The checked alarm has its delete button hidden, so it cannot be removed from its
                // own swipe menu.
                if (it.dav_id == mSelectedNVRCustomAlarmIndex) {
                    holder.selectedIv.isChecked = true
                    holder.deleteTv.visibility = View.GONE
                } else {
                    holder.selectedIv.isChecked = false
                    holder.deleteTv.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    /**
     * Removes only the first alarm whose dav_id matches. It refreshes the whole list so that the
     * positions captured in click handlers are rebound. If nothing matches, nothing changes.
     */
    fun deleteData(hsCustomAlarm: HsCustomAlarm) {
        mDataList?.let { dataList ->
            val iterator = dataList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().dav_id == hsCustomAlarm.dav_id) {
                    iterator.remove()
                    notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * Copies only the name onto the first alarm with the same dav_id and redraws just that row.
     * Other fields of the argument are ignored.
     */
    fun updateData(hsCustomAlarm: HsCustomAlarm) {
        mDataList?.let { dataList ->
            for (i in 0 until dataList.size) {
                if (dataList[i].dav_id == hsCustomAlarm.dav_id) {
                    dataList[i].name = hsCustomAlarm.name
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    inner class HsCustomAlarmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swapLayout: EasySwipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout)
        val contentTv: TextView = itemView.findViewById(R.id.content_text)
        val contentContainer: View = itemView.findViewById(R.id.content_container)
        val renameTv: TextView = itemView.findViewById(R.id.rename_tv)
        val deleteTv: TextView = itemView.findViewById(R.id.delete_tv)
        val selectedIv: CheckBox = itemView.findViewById(R.id.cb)
    }
}
