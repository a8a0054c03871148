/*
 * Shows pairing type rows through ListAdapter. Each submitted list is diffed with DIFF_CALLBACK,
 * and each row is bound with an icon chosen from typeVale and its des text.
 */
package com.hs.smart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemPairGuideLayoutBinding
import com.hs.smart.base.HsGuidePairType

class HsGuidePairTypeAdapter:
    ListAdapter<HsGuidePairType,HsGuidePairTypeAdapter.HsDevicePairTypeViewHolder>(DIFF_CALLBACK) {

    companion object{

        val DIFF_CALLBACK = object :DiffUtil.ItemCallback<HsGuidePairType>(){
            override fun areItemsTheSame(
                oldItem: HsGuidePairType,
                newItem: HsGuidePairType
            ): Boolean {
               // A row counts as the same entry when typeVale matches, regardless of des.
               return  oldItem.typeVale == newItem.typeVale
            }

            override fun areContentsTheSame(
                oldItem: HsGuidePairType,
                newItem: HsGuidePairType
            ): Boolean {
              // Only des is compared, so a change in any other field does not rebind the row.
              return oldItem.des == newItem.des
            }

        }
    }

    inner class HsDevicePairTypeViewHolder(val binding:ItemPairGuideLayoutBinding):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsDevicePairTypeViewHolder {
        val binding = ItemPairGuideLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsDevicePairTypeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: HsDevicePairTypeViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Starts from the smarthub icon. Only typeVale 1, 2, 3 and 6 replace it, so a value such
        // as 4 keeps the smarthub icon.
        var resId = R.mipmap.ic_add_device_smarthub
        when(item.typeVale){
            1->resId = R.mipmap.ic_add_device_wifi
            2->resId = R.mipmap.ic_add_device_4g
            3->resId = R.mipmap.ic_add_device_wired
            6-> resId = R.drawable.ic_add_sharing_device
        }
        holder.binding.ivType.setImageResource(resId)
        holder.binding.tvPairType.text = item.des
    }

}
