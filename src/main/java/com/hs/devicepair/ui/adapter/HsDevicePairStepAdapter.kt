/*
 * Shows the pairing steps as rows of text, each with a state mark. The list comes through
 * submitList and is diffed by string equality. doneSteps is a separate counter, and changing it
 * rebinds every row so that each mark compares its position again.
 */
package com.hs.devicepair.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.databinding.ItemHsDevicePairStepBinding

/**
 * The steps of a pairing run, in order; the first doneSteps of them are marked as done.
 */
class HsDevicePairStepAdapter :
    ListAdapter<String, HsDevicePairStepAdapter.HsDevicePairStepViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // Each item is its own text, so the identity and content checks are the same; two
            // equal step strings count as one item for the diff.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    var doneSteps = 0
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    inner class HsDevicePairStepViewHolder(val binding: ItemHsDevicePairStepBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsDevicePairStepViewHolder {
        return HsDevicePairStepViewHolder(
            ItemHsDevicePairStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: HsDevicePairStepViewHolder, position: Int) {
        holder.binding.step = getItem(position)
        // With doneSteps 2 and three steps, rows 0 and 1 are selected and row 2 is not; with
        // doneSteps 0, no row is selected.
        holder.binding.ivStepState.isSelected = position < doneSteps
    }
}
