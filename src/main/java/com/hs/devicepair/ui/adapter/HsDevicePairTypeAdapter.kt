/*
 * Lists HsDeviceType entries as data-bound rows and reports which one the user tapped. Items are
 * submitted through ListAdapter. Its diffing uses DIFF_CALLBACK to match rows by typeVale and to
 * redraw a row only when des differs. Each row's binding receives the whole HsDeviceType object.
 */
package com.hs.devicepair.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.databinding.ItemDevicePairTypeBinding
import com.hs.devicepair.ui.bean.HsDeviceType

class HsDevicePairTypeAdapter : ListAdapter<HsDeviceType, HsDevicePairTypeAdapter.HsDevicePairTypeViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Two items count as the same row when typeVale matches. Only des is compared for
         * contents, so a change in any other field does not count as a content change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HsDeviceType>() {
            override fun areItemsTheSame(oldItem: HsDeviceType, newItem: HsDeviceType): Boolean {
                return oldItem.typeVale == newItem.typeVale
            }

            override fun areContentsTheSame(oldItem: HsDeviceType, newItem: HsDeviceType): Boolean {
                return oldItem.des == newItem.des
            }

        }
    }

    private var mOnItemClickListener: ((HsDeviceType) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: (HsDeviceType) -> Unit) {
        mOnItemClickListener = onItemClickListener
    }

    inner class HsDevicePairTypeViewHolder(val binding: ItemDevicePairTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsDevicePairTypeViewHolder {
        val binding =
            ItemDevicePairTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsDevicePairTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HsDevicePairTypeViewHolder, position: Int) {
        holder.binding.pairType = getItem(position)

        holder.binding.root.setOnClickListener {
            // The position is read at click time rather than captured at bind time. A row moved by
            // a later list update therefore reports the item it now shows, and a click while the
            // row has NO_POSITION is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                mOnItemClickListener?.invoke(getItem(currentPosition))
            }
        }
    }
}
