/*
 * Shows HsSystemPermission items as data-bound rows and reports a tapped item to a single
 * callback. Lists go through ListAdapter, which uses DIFF_CALLBACK to decide which rows to insert,
 * remove or rebind. onBindViewHolder hands the item to the row binding and sets the click handler
 * on each bind.
 */
package com.hs.main.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.databinding.ItemHsPermissionSettingBinding
import com.hs.smart.bean.HsSystemPermission

class HsSystemPermissionAdapter : ListAdapter<HsSystemPermission, HsSystemPermissionAdapter.HsSystemPermissionViewHolder>(DIFF_CALLBACK) {

    /**
     * This starts as a no-op, so taps before setOnItemClickListener do nothing. Row handlers read
     * this field only when clicked, so replacing it also affects rows that are already bound.
     */
    private var mOnItemClick:(HsSystemPermission)-> Unit = { }

    companion object {
        // 自定义 DiffUtil.ItemCallback
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HsSystemPermission>() {
            // 判断是否是同一个对象，用于判断是否需要更新整个item，假设有一些数据更新，但是不需要刷新界面，这里也可以判断为相同
            override fun areItemsTheSame(oldItem: HsSystemPermission, newItem: HsSystemPermission): Boolean {
                // This relies on HsSystemPermission's equals(). When it returns false, the old row
                // is removed and a new one inserted instead of being rebound.
                return oldItem == newItem
            }

            // 判断数据是否发生改变，只有areItemsTheSame为true时，才会调用此函数判断数据是否发生改变，数据发生改变了，才会更新界面
            override fun areContentsTheSame(oldItem: HsSystemPermission, newItem: HsSystemPermission): Boolean {
                // This is asked only for pairs the previous callback matched. Any difference in
                // title, content or enable rebinds the row.
                return (oldItem.title == newItem.title) &&
                        (oldItem.content == newItem.content) &&
                        (oldItem.enable == newItem.enable)
            }
        }
    }

    fun setOnItemClickListener(onItemClick: (HsSystemPermission) -> Unit) {
        this.mOnItemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsSystemPermissionViewHolder {
        val binding = ItemHsPermissionSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsSystemPermissionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HsSystemPermissionViewHolder, position: Int) {
        val permission = getItem(position)
        holder.binding.permission = permission
        // The handler is set again on every bind, so a recycled holder reports the item it now
        // shows and not one it showed before.
        holder.binding.root.setOnClickListener {
            mOnItemClick(permission)
        }
    }

    inner class HsSystemPermissionViewHolder(val binding: ItemHsPermissionSettingBinding) : RecyclerView.ViewHolder(binding.root)
}
