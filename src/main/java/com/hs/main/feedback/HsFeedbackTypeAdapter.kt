/*
 * Lists feedback types with a checkbox ticked only on the entry equal to mSelectedType, and passes
 * a tapped type out through the selected listener. mSelectedType is fixed at construction, so the
 * tick never moves within one adapter instance; showing a new choice needs a new adapter.
 */
package com.hs.main.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.databinding.ItemFeedbackTypeBinding
import com.hs.smart.bean.response.HsFeedbackType

class HsFeedbackTypeAdapter(
    private val mDataList: MutableList<HsFeedbackType>,
    private val mSelectedType: HsFeedbackType?
) : RecyclerView.Adapter<HsFeedbackTypeAdapter.HsFeedbackTypeViewHolder>() {

    private var mOnSelectedListener: (HsFeedbackType) -> Unit = {}

    fun setOnSelectedListener(listener: (HsFeedbackType) -> Unit) {
        mOnSelectedListener = listener
    }

    inner class HsFeedbackTypeViewHolder(val binding: ItemFeedbackTypeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsFeedbackTypeAdapter.HsFeedbackTypeViewHolder {
        val itemBinding = ItemFeedbackTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsFeedbackTypeViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: HsFeedbackTypeAdapter.HsFeedbackTypeViewHolder, position: Int) {
        val data = mDataList[position]
        // Clearing the listener first keeps the isChecked assignment from reporting a selection
        // during bind.
        holder.binding.checkbox.setOnCheckedChangeListener(null)
        holder.binding.checkbox.isChecked = data == mSelectedType
        // Any checkbox change, on or off, reports this row's type, the same as a row tap.
        holder.binding.checkbox.setOnCheckedChangeListener { _, _ ->
            mOnSelectedListener(data)
        }
        holder.binding.rootView.setOnClickListener {
            mOnSelectedListener(data)
        }
        holder.binding.tvTitle.text = data.name
    }
}
