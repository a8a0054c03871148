/*
 * Shows a list of HsFriend entries by user name and forwards row taps to a callback that the owner
 * sets. ListAdapter compares each new submitted list with the old one using DIFF_CALLBACK.
 */
package com.xc.sv360.devicesetting.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.smart.bean.HsFriend
import com.xc.sv360.devicesetting.databinding.ItemSharedAccountBinding

class HsSharedAccountAdapter:
    ListAdapter<HsFriend, HsSharedAccountAdapter.HsShareAccountViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HsFriend>() {
            override fun areItemsTheSame(
                oldItem: HsFriend,
                newItem: HsFriend
            ): Boolean {
                // Rows are matched by utr_id, so an entry whose id is in both lists is kept as the
                // same row rather than removed and re-added.
                return oldItem.utr_id == newItem.utr_id
            }

            override fun areContentsTheSame(
                oldItem: HsFriend,
                newItem: HsFriend
            ): Boolean {
                // Returning false means every matched row is rebound on each new list, so a
                // changed name always shows, at the cost of redrawing all kept rows.
                return false
            }
        }
    }

    /**
     * Starts as a no-op, so taps do nothing until a listener is set, and each new call replaces
     * the previous one.
     */
    private var mOnItemClickListener: (HsFriend) -> Unit = {}

    fun setOnItemClickListener(onItemClickListener: (HsFriend) -> Unit) {
        mOnItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsShareAccountViewHolder {
        val binding =
            ItemSharedAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsShareAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HsShareAccountViewHolder, position: Int) {
        val  item =  getItem(position)
        with(holder.binding) {
            tvName.text = item.user_name
        }

        // The lambda captures the item bound at this position, and that item is what the callback
        // receives.
        holder.itemView.setOnClickListener {
            mOnItemClickListener(item)
        }
    }

    inner class HsShareAccountViewHolder(val binding: ItemSharedAccountBinding) : RecyclerView.ViewHolder(binding.root)
}
