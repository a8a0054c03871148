/*
 * Lists Wi-Fi network names as rows and passes the tapped name to the callback set with
 * setOnItemClickListener. Rows are diffed by plain string equality for both identity and contents,
 * so a row changes only when its name does.
 */
package com.hs.devicepair.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.databinding.ItemWifiBinding

class HsWifiListAdapter :
    ListAdapter<String, HsWifiListAdapter.WifiViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class WifiViewHolder constructor(val binding: ItemWifiBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var mOnItemClick: ((String) -> Unit)? = null

    fun setOnItemClickListener(onItemClick: (String) -> Unit) {
        mOnItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        return WifiViewHolder(ItemWifiBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        holder.binding.tvApName.text = getItem(position)
        holder.binding.root.setOnClickListener {
            // The position is read when the click happens, so after list updates the callback gets
            // the name currently shown; clicks while the row has NO_POSITION are dropped.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                mOnItemClick?.invoke(getItem(pos))
            }
        }
    }

}
