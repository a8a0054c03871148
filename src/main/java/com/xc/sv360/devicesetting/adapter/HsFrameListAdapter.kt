/*
 * A single-choice list of frame-rate options, each row showing its des text and a check box. The
 * selected position lives in mSelect. Until setSelected is first called, the row at position 0 is
 * shown as checked. A tap on a row or on its check box first reports the position to the
 * constructor callback, then makes that row the selection and rebinds every row.
 */
package com.xc.sv360.devicesetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hs.smart.bean.device.config.FrameRateItem
import com.xc.sv360.devicesetting.R

class HsFrameListAdapter(private val mDataList: MutableList<FrameRateItem>,
                         private val mOnItemClick:(position:Int)->Unit) :
    RecyclerView.Adapter<HsFrameListAdapter.HsFrameListViewHolder>() {

    /**
     * A position in mDataList. Null is treated as 0 when rows are bound.
     */
    private var mSelect: Int? = null

    fun setSelected(select: Int) {
        mSelect = select
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsFrameListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_videotape_frame, parent, false)
        return HsFrameListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: HsFrameListViewHolder, position: Int) {
        val item = mDataList[position]
        holder.text.text = item.des
        // Only one row matches mSelect, so at most one box is checked after each rebind.
        holder.checkBox.isChecked = position == (mSelect ?: 0)
        holder.rl.setOnClickListener {
            mOnItemClick(position)
            setSelected(position)
        }
        // Tapping the box toggles it by itself. The rebind from setSelected then sets it from
        // mSelect again, so a checked box stays checked.
        holder.checkBox.setOnClickListener {
            mOnItemClick(position)
            setSelected(position)
        }
    }

    inner class HsFrameListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.itemFrameText)
        val checkBox: CheckBox = itemView.findViewById(R.id.itemFrameCb)
        val rl: RelativeLayout = itemView.findViewById(R.id.itemFrameRl)
    }
}
