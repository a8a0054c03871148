/*
 * Shows a RecyclerView list of alarm messages mixed with date title rows, and diffs submitted
 * lists by am_id. A full bind of a message row wires its delete, click and checkbox listeners. In
 * edit mode, a click toggles the item's checked flag, keeps checkedList in step, and triggers a
 * payload rebind that only refreshes the checkbox. Callers set the three callbacks and switch edit
 * mode with setEditMode, which also empties checkedList. A null checked value hides the checkbox
 * and allows swiping in both directions.
 */
package com.hs.cloud.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.cloud.databinding.ItemDeviceMessageListBinding
import com.hs.cloud.databinding.ItemDeviceMessageListTitleBinding
import com.hs.smart.bean.response.HsCloudVideoListItem

class HsDeviceMessageListAdapter :
        ListAdapter<HsCloudVideoListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Row identity is am_id alone, so two items with equal am_id count as the same row even
         * when their other fields differ.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HsCloudVideoListItem> =
                object : DiffUtil.ItemCallback<HsCloudVideoListItem>() {
                    override fun areItemsTheSame(
                            oldItem: HsCloudVideoListItem,
                            newItem: HsCloudVideoListItem
                    ): Boolean {
                        return newItem.am_id == oldItem.am_id
                    }

                    // The item itself tracks whether it has already been bound
                    override fun areContentsTheSame(
                            oldItem: HsCloudVideoListItem,
                            newItem: HsCloudVideoListItem
                    ): Boolean {
                        // Only the new item's flag is read, and the bind methods below set it to
                        // true, so an item whose flag is still false is reported changed and
                        // rebound even if its fields match.
                        return newItem.areContentTheSame
                    }
                }
    }

    /**
     * While true, tapping a message toggles its selection instead of running mOnItemClickAction.
     */
    private var mEditMode = false
    /**
     * Membership uses HsCloudVideoListItem's equals and hashCode. The set itself is passed to
     * mOnCheckListener, so a listener that keeps it sees later changes.
     */
    val checkedList = hashSetOf<HsCloudVideoListItem>()
    var mDeleteAction: (HsCloudVideoListItem) -> Unit = {}
    var mOnCheckListener: (Collection<HsCloudVideoListItem>) -> Unit = {}
    var mOnItemClickAction: (HsCloudVideoListItem, Int) -> Unit = { _, _ -> }

    fun setOnCheckListener(listener: (Collection<HsCloudVideoListItem>) -> Unit) {
        mOnCheckListener = listener
    }

    fun setDeleteAction(deleteAction: (HsCloudVideoListItem) -> Unit) {
        mDeleteAction = deleteAction
    }

    fun setOnItemClickAction(itemClickAction: (HsCloudVideoListItem, Int) -> Unit) {
        mOnItemClickAction = itemClickAction
    }

    /**
     * The override is public, so callers outside the adapter can read items by position.
     */
    override fun getItem(position: Int): HsCloudVideoListItem {
        return super.getItem(position)
    }

    // Entries without a device id are date title rows (0), the rest are messages (1)
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).device_id == null) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = ItemDeviceMessageListTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
            )
            return MessageListTitleViewHolder(binding)
        }
        val binding = ItemDeviceMessageListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return MessageListItemViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. Any payload, here the item passed by
        // notifyItemChanged, only refreshes the checkbox and keeps the listeners from the earlier
        // full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is MessageListItemViewHolder) {
                val message = getItem(position)
                // Marks the item bound, so the next diff reports it unchanged.
                message.areContentTheSame = true
                // A null checked means the row is not selectable, so the checkbox is hidden; true
                // or false shows the box in that state.
                if (message.checked != null) {
                    holder.binding.checkbox.visibility = View.VISIBLE
                    holder.binding.checkbox.isChecked = message.checked ?: false
                } else {
                    holder.binding.checkbox.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
    ) {
        val item = getItem(position)
        // This is set for title rows too, so both kinds of row report unchanged contents to the
        // diff.
        item.areContentTheSame = true
        if (holder is MessageListItemViewHolder) {
            // Each listener captures this item, and every full bind replaces them, so a recycled
            // holder acts on its new item.
            holder.binding.ivDelete.setOnClickListener {
                holder.binding.swipeLayout.resetStatus()
                mDeleteAction.invoke(item)
            }
            holder.binding.message = item
            holder.binding.cvContent.setOnClickListener {
                // The position is read at click time because the bound position may have shifted;
                // NO_POSITION means the holder is being removed.
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                if (mEditMode) {
                    // Null or false becomes true, and true becomes false.
                    item.checked = item.checked != true
                    if (item.checked == true) {
                        checkedList.add(item)
                    } else {
                        checkedList.remove(item)
                    }
                    // Passing the item as a payload routes the rebind through the partial bind
                    // above.
                    notifyItemChanged(position, item)
                    mOnCheckListener.invoke(checkedList)
                } else {
                    mOnItemClickAction.invoke(item, position)
                }


            }
            holder.binding.checkbox.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isPressed) {
                    item.checked = b
                    if (b) {
                        checkedList.add(item)
                    } else {
                        checkedList.remove(item)
                    }
                    mOnCheckListener.invoke(checkedList)
                }
            }
            // Swiping to reveal delete is allowed only while the row has no selection state.
            holder.binding.swipeLayout.setCanRightSwipe(item.checked == null)
            holder.binding.swipeLayout.setCanLeftSwipe(item.checked == null)
        } else if (holder is MessageListTitleViewHolder) {
            holder.binding.tvDate.text = item.alarmTimeFormat
        }
    }


    inner class MessageListItemViewHolder(val binding: ItemDeviceMessageListBinding) :
            RecyclerView.ViewHolder(
                    binding.root
            )

    inner class MessageListTitleViewHolder(
            val binding: ItemDeviceMessageListTitleBinding
    ) : RecyclerView.ViewHolder(
            binding.root
    )

    /**
     * Switching mode in either direction empties the set, but each item's checked flag is left as
     * it is.
     */
    fun setEditMode(b: Boolean) {
        mEditMode = b
        checkedList.clear()
    }
}
