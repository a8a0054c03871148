/*
 * Shows system messages in a RecyclerView, mixing date title rows with message rows that can be
 * swiped to delete, tapped to open, or picked into a shared selection while edit mode is on. The
 * host submits lists through ListAdapter, installs callbacks with the setters and switches modes
 * with setEditMode. Each pick updates both the message's own checked flag and checkedList, then
 * passes checkedList to the check listener. setEditMode empties the selection but does not rebind
 * rows, so checkbox visibility changes only on the next bind.
 */
package com.hs.cloud.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.cloud.R
import com.hs.cloud.databinding.ItemSystemMessageListBinding
import com.hs.cloud.databinding.ItemSystemMessageListTitleBinding
import com.hs.smart.bean.response.HsSystemMessage

class HsSystemMessageListAdapter : ListAdapter<HsSystemMessage, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Selection shared by all rows and handed to the check listener as this same set; as a HashSet
     * it holds a message once however often it is added, judged by HsSystemMessage equality.
     */
    val checkedList = HashSet<HsSystemMessage>()

    /**
     * Counts message rows only, so a list of two titles and five messages gives 5.
     */
    val itemSize: Int
        get() = currentList.count { it.dsm_id != null }

    private var mOnCheckListener: (Collection<HsSystemMessage>) -> Unit = {}
    fun setOnCheckListener(listener: (Collection<HsSystemMessage>) -> Unit) {
        mOnCheckListener = listener
    }

    private var mDeleteAction: (HsSystemMessage) -> Unit = {}
    fun setDeleteAction(deleteAction: (HsSystemMessage) -> Unit) {
        mDeleteAction = deleteAction
    }

    private var mOnItemClickAction: (HsSystemMessage, Int) -> Unit = { _, _ -> }
    fun setOnItemClickAction(itemClickAction: (HsSystemMessage, Int) -> Unit) {
        mOnItemClickAction = itemClickAction
    }

    override fun getItem(position: Int): HsSystemMessage {
        return super.getItem(position)
    }

    // Entries without a dsm_id are date title rows (type 0); the rest are messages (type 1)
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).dsm_id == null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets the message layout; any other value gets the title layout.
        return if (viewType == 1) {
            SystemMessageListItemViewHolder(ItemSystemMessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            SystemMessageListTitleViewHolder(ItemSystemMessageListTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Payloads are ignored, so every partial update does a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is SystemMessageListItemViewHolder) {
            // The share prefix is added only when both share id and share name are non-empty, so
            // "Lamp" becomes "(" plus the share string plus ")Lamp".
            val deviceName = if (!item.share_user_id.isNullOrEmpty() && !item.share_user_name.isNullOrEmpty()) {
                "(" + holder.binding.tvDeviceName.context.getString(R.string.hs_common_share) + ")" + item.device_name
            } else {
                item.device_name
            }
            holder.binding.tvDeviceName.text = deviceName
            // Listeners are set again on every bind so a recycled holder acts on the message now
            // bound to it, not an earlier one.
            holder.binding.ivDelete.setOnClickListener {
                // The swipe is closed before deleting so the reused view is not left open.
                holder.binding.swipeLayout.resetStatus()
                mDeleteAction.invoke(item)
            }
            // A null checked flag shows as unchecked.
            holder.binding.checkbox.isChecked = item.checked ?: false
            holder.binding.checkbox.setOnClickListener {
                // The checkbox has already flipped by the time its click listener runs, so
                // isChecked holds the new state.
                if (holder.binding.checkbox.isChecked) {
                    item.checked = true
                    checkedList.add(item)
                } else {
                    item.checked = false
                    checkedList.remove(item)
                }
                mOnCheckListener.invoke(checkedList)
            }
            holder.binding.cvContent.setOnClickListener {
                if (mEditMode) {
                    // In edit mode a tap on the card flips the checkbox by hand and then keeps the
                    // same bookkeeping as a direct checkbox click.
                    holder.binding.checkbox.isChecked = !holder.binding.checkbox.isChecked
                    if (holder.binding.checkbox.isChecked) {
                        item.checked = true
                        checkedList.add(item)
                    } else {
                        item.checked = false
                        checkedList.remove(item)
                    }
                    mOnCheckListener.invoke(checkedList)
                } else {
                    // The holder's current adapter position is read at tap time.
                    mOnItemClickAction.invoke(item, holder.adapterPosition)
                }
            }
            if (mEditMode) {
                holder.binding.checkbox.visibility = View.VISIBLE
            } else {
                holder.binding.checkbox.visibility = View.GONE
            }
            holder.binding.message = item
        } else if (holder is SystemMessageListTitleViewHolder) {
            holder.binding.tvDate.text = item.addTimeFormat
        }
    }

    private var mEditMode = false
    fun setEditMode(edit: Boolean) {
        mEditMode = edit
        checkedList.clear()
    }

    inner class SystemMessageListItemViewHolder(val binding: ItemSystemMessageListBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SystemMessageListTitleViewHolder(val binding: ItemSystemMessageListTitleBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HsSystemMessage> = object : DiffUtil.ItemCallback<HsSystemMessage>() {
            override fun areItemsTheSame(oldItem: HsSystemMessage, newItem: HsSystemMessage): Boolean {
                // Rows match by dsm_id, so any two title rows, whose ids are null, count as the
                // same item.
                return newItem.dsm_id == oldItem.dsm_id
            }

            override fun areContentsTheSame(oldItem: HsSystemMessage, newItem: HsSystemMessage): Boolean {
                // Contents count as equal only when both messages have areContentTheSame set.
                return newItem.areContentTheSame && oldItem.areContentTheSame
            }

            override fun getChangePayload(oldItem: HsSystemMessage, newItem: HsSystemMessage): Any? {
                // The payload is the new checked state as text, but the payload bind above
                // discards it.
                return newItem.checked.toString()
            }
        }
    }
}
