/*
 * Shows a fixed list of device-name strings as clickable text rows and keeps at most one row
 * highlighted as selected. The selected index lives in mSelectedPos. A click moves that index,
 * redraws the old and new rows, then passes the clicked name to the callback set through
 * setOnSelectedListener. cancelSelected clears the highlight from outside.
 */
package com.hs.devicepair.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.smart.base.BaseApplication

class CommonDeviceNameAdapter(val deviceNameList: List<String>) :
    RecyclerView.Adapter<CommonDeviceNameAdapter.CommonDeviceNameViewHolder>() {

    private var mOnSelectedListener: ((String) -> Unit)? = null

    /**
     * -1 means no row is selected; any other value is the adapter position drawn with the white
     * text and blue background.
     */
    private var mSelectedPos = -1

    fun setOnSelectedListener(listener: ((String) -> Unit)) {
        mOnSelectedListener = listener
    }

    /**
     * Clears the selection without calling the listener; when nothing is selected it does nothing,
     * so no redraw is requested.
     */
    fun cancelSelected() {
        if (mSelectedPos != -1) {
            val oldPos = mSelectedPos
            mSelectedPos = -1
            notifyItemChanged(oldPos)
        }
    }

    inner class CommonDeviceNameViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The cast requires the root view of item_common_device_name to be a TextView itself,
         * otherwise creating a holder throws ClassCastException.
         */
        val textView = itemView as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonDeviceNameViewHolder {
        return CommonDeviceNameViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_common_device_name,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = deviceNameList.size

    override fun onBindViewHolder(holder: CommonDeviceNameViewHolder, position: Int) {
        val deviceName = deviceNameList[position]
        holder.textView.text = deviceName
        // Both branches set text color and background, so a recycled view never keeps the look of
        // the row it showed before.
        if (mSelectedPos == position) {
            holder.textView.setTextColor(Color.WHITE)
            holder.textView.setBackgroundResource(R.drawable.bg_blue_btn)
        } else {
            holder.textView
                .setTextColor(
                    BaseApplication.getInstance().resources.getColor(
                        R.color.hs_common_content_text))
            holder.textView.setBackgroundResource(R.drawable.hs_common_round_whilt_red)
        }
        holder.textView.setOnClickListener {
            // The old row is redrawn first to drop its highlight, then the current position is
            // stored and redrawn highlighted; the name passed on is the one captured when this row
            // was bound.
            notifyItemChanged(mSelectedPos)
            mSelectedPos = holder.absoluteAdapterPosition
            notifyItemChanged(mSelectedPos)
            mOnSelectedListener?.invoke(deviceName)
        }
    }
}
