/*
 * ListAdapter for camera preset points, each row showing a thumbnail, a name and a checkbox.
 * submitList keeps only points that have a preset number, and DiffUtil matches items by that
 * number. Checkbox taps update each item's selected flag and a running count that is passed to the
 * check listener. mEditMode decides which tap counts: in edit mode only the name opens the edit
 * listener, otherwise only the row opens the item listener. getAvailablePos scans the current
 * items for the lowest unused preset number.
 */
package com.mellaza.longsevideo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mellaza.longsevideo.R
import com.mellaza.longsevideo.databinding.ItemHsPresetPointBinding
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.util.GlideUtil

class HsPresetPointListAdapter : ListAdapter<HsPresetPoint, HsPresetPointListAdapter.HsPresetPointListViewHolder>(CALLBACK) {
    /**
     * Read when a tap happens, so changing it reroutes clicks without a rebind.
     */
    var mEditMode = false
    /**
     * Counts only user checkbox toggles; submitList does not reset it.
     */
    var mSelectedAmount = 0
    private var mOnCheckListener: (Int) -> Unit = {}

    fun setOnCheckListener(onCheckListener: (Int) -> Unit) {
        mOnCheckListener = onCheckListener
    }

    // Only points that have a preset number are shown
    override fun submitList(list: List<HsPresetPoint>?) {
        val newList = ArrayList<HsPresetPoint>()
        list?.forEach {
            it.preset_no?.let { _ ->
                newList.add(it)
            }
        }
        super.submitList(newList)
    }

    inner class HsPresetPointListViewHolder(val binding: ItemHsPresetPointBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val CALLBACK = object : DiffUtil.ItemCallback<HsPresetPoint>() {
            override fun areItemsTheSame(oldItem: HsPresetPoint, newItem: HsPresetPoint): Boolean {
                return oldItem.preset_no == newItem.preset_no
            }

            override fun areContentsTheSame(oldItem: HsPresetPoint, newItem: HsPresetPoint): Boolean {
                // Equality comes only from the new item's flag, which onBindViewHolder sets to
                // true, so an item whose flag is false is treated as changed and rebound.
                return newItem.areTheContentSame
            }
        }
    }

    private var mOnItemClickListener: ((HsPresetPoint) -> Unit)? = null
    private var mOnEditClickListener: ((HsPresetPoint) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsPresetPointListViewHolder {
        val binding = ItemHsPresetPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsPresetPointListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HsPresetPointListViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            item.areTheContentSame = true
            presetPoint = item
            cbPresetPoint.isChecked = item.selected == true
            // The isPressed check ignores changes made in code, such as isChecked being set during
            // a bind while a recycled view still has the previous item's listener, so only real
            // taps change the count.
            cbPresetPoint.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    item.selected = isChecked
                    if (isChecked) {
                        mSelectedAmount++
                    } else {
                        mSelectedAmount--
                    }
                    mOnCheckListener.invoke(mSelectedAmount)
                }
            }
            tvPresetPointName.setOnClickListener {
                if (mEditMode) {
                    mOnEditClickListener?.invoke(item)
                }
            }
            root.setOnClickListener {
                if (!mEditMode){
                    mOnItemClickListener?.invoke(item)
                }
            }
            GlideUtil.loadImage(ivPresetPoint.context, item.url, R.drawable.no_picture, R.drawable.no_picture, DiskCacheStrategy.NONE, false, ivPresetPoint)
        }
    }

    fun setOnItemClickListener(onItemClickListener: (HsPresetPoint) -> Unit) {
        this.mOnItemClickListener = onItemClickListener
    }

    fun setOnEditClickListener(onEditClickListener: (HsPresetPoint) -> Unit) {
        this.mOnEditClickListener = onEditClickListener
    }

    // Smallest non-negative preset number not used by any item
    fun getAvailablePos(): Int {
        val size = itemCount
        val posArray = IntArray(size)
        for (i in 0 until size) {
            posArray[i] = getItem(i).preset_no ?: -1
        }
        posArray.sort()
        var comparePos = 0
        for (i in 0 until size) {
            if (posArray[i] >= 0) {
                if (posArray[i] != comparePos) {
                    return comparePos
                }
                comparePos++
            }
        }
        return comparePos
    }


}
