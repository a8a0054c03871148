/*
 * Shows event type menu rows and reports a tapped row to one registered callback. submitList swaps
 * in the whole list and redraws every row, and each row's binding renders its item.
 */
package com.hs.smart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemDialogEventTypeBinding
import com.hs.smart.bean.HsEventTypeMenuItem

class EventTypeAdapter:RecyclerView.Adapter<EventTypeAdapter.EventTypeViewHolder>() {

    var menuList: List<HsEventTypeMenuItem> = ArrayList()

    /**
     * Stays null until setOnConfirmListener runs, and the safe call below ignores taps made before
     * that.
     */
    private var mOnConfirmListener: ((Int,String) -> Unit)? = null

    fun submitList(menuList: List<HsEventTypeMenuItem>) {
        this.menuList = menuList
        notifyDataSetChanged()
    }

    fun setOnConfirmListener(onConfirmListener: (Int,String) -> Unit) {
        this.mOnConfirmListener = onConfirmListener
    }

    inner class EventTypeViewHolder(val binding:ItemDialogEventTypeBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EventTypeViewHolder {
        val binding = ItemDialogEventTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventTypeViewHolder(binding)
    }

    override fun getItemCount(): Int = menuList.size

    override fun onBindViewHolder(
        holder: EventTypeViewHolder,
        position: Int
    ) {
        val item = menuList[position]
        holder.binding.eventType = item
        holder.binding.root.setOnClickListener {
            // Sends the position captured when the row was bound, plus the event type as text, so
            // type 3 arrives as "3".
            mOnConfirmListener?.invoke(position,item.eventType.toString())
        }
    }


}
