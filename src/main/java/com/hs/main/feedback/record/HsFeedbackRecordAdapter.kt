/*
 * Binds feedback list items to swipeable rows and forwards row taps and delete taps to callbacks
 * set by the owning screen. Lists arrive through ListAdapter.submitList and are diffed with
 * DIFF_CALLBACK. Each row shows the description, a red dot when notify is 1, and the update time
 * formatted as a day string.
 */
package com.hs.main.feedback.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.guanaj.easyswipemenulibrary.State
import com.hs.main.databinding.ItemHsFeedbackRecordBinding
import com.hs.smart.bean.response.HsFeedbackListItem
import com.hs.smart.util.TimeUtil

class HsFeedbackRecordAdapter :
    ListAdapter<HsFeedbackListItem, HsFeedbackRecordAdapter.HsFeedbackRecordViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Rows match when their type fields are equal. Contents never count as equal, so every
         * matched row is rebound on each submitList, which refreshes its dot and date.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HsFeedbackListItem>() {
            override fun areItemsTheSame(
                oldItem: HsFeedbackListItem, newItem: HsFeedbackListItem
            ): Boolean = oldItem.type == newItem.type

            override fun areContentsTheSame(
                oldItem: HsFeedbackListItem, newItem: HsFeedbackListItem
            ): Boolean = false
        }
    }
    /**
     * Both callbacks default to no-ops, so taps before the setters are called do nothing.
     */
    private var mOnItemClickListener: (HsFeedbackListItem) -> Unit = {}
    private var mOnItemDeleteClickListener: (HsFeedbackListItem) -> Unit = {}

    fun setOnItemClickListener(onItemClickListener: (HsFeedbackListItem) -> Unit) {
        this.mOnItemClickListener = onItemClickListener
    }
    fun setOnItemDeleteClickListener(onItemDeleteClickListener: (HsFeedbackListItem) -> Unit) {
        this.mOnItemDeleteClickListener = onItemDeleteClickListener
    }

    inner class HsFeedbackRecordViewHolder(val binding: ItemHsFeedbackRecordBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsFeedbackRecordViewHolder = HsFeedbackRecordViewHolder(
        ItemHsFeedbackRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: HsFeedbackRecordViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            tvFeedbackContent.text = item.desc
            ivFeedbackRedDot.visibility = if (item.notify == 1) View.VISIBLE else View.GONE
            tvDate.text = TimeUtil.formatTimeToDayString(item.update_time)
            // The open-state check reads a single cache on the EasySwipeMenuLayout class, not on
            // this row, so an open menu on any row blocks taps on all rows. Hiding the dot here
            // shows the read state at once, before a new list arrives.
            clContent.setOnClickListener {
                // Ignore clicks while the swipe menu is open
                if (EasySwipeMenuLayout.getStateCache() != State.LEFTOPEN
                    && EasySwipeMenuLayout.getStateCache() != State.RIGHTOPEN
                ){
                    ivFeedbackRedDot.visibility = View.GONE
                    mOnItemClickListener.invoke(item)
                }
            }
            tvDelete.setOnClickListener {
                // Passes the item captured at bind time. The owner removes it from both the
                // displayed list and the model's list.
                mOnItemDeleteClickListener.invoke(item)
            }
        }
    }
}
