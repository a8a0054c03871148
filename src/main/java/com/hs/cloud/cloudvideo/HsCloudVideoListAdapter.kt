/*
 * Lays out the cloud video rows in a RecyclerView from a list held by an AsyncListDiffer, and
 * picks a title holder or a clip holder for each row by whether device_id is null. The shared
 * SelectionManager, keyed by am_id, is the only record of which clips are checked. Every bind
 * reads it, and every tap or long press writes it and then reports the new count through the
 * select listener. The editMode setter and selectAll rebind every row, while a single tap rebinds
 * only its own row. Rows come only from submitList, and a new list replaces the shown one once the
 * differ has finished its diff.
 */
package com.hs.cloud.cloudvideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hs.cloud.databinding.ItemCloudVideoListBinding
import com.hs.cloud.databinding.ItemDeviceCloudVideoListTitleBinding
import com.hs.smart.bean.response.HsCloudVideoListItem
import com.hs.smart.bean.response.SelectionManager

/**
 * The cloud video grid: hour titles (items without a device id) and the clips of each hour, three
 * to a row, each clip as high as 9/16 of its column. In edit mode a tap selects or unselects a clip
 * by its am_id in [selectionManager]; otherwise it opens the clip through [itemClickListener]. A
 * long press starts edit mode with the pressed clip selected.
 */
class HsCloudVideoListAdapter(
    private val screenWidth: Int,
    private val selectionManager: SelectionManager,
    private val itemClickListener: (HsCloudVideoListItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Two items count as the same row only when both am_id and alarmTimeFormat are equal. For
     * example, an item with the same am_id but a different alarmTimeFormat is treated as one
     * removal plus one insertion, not a move.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<HsCloudVideoListItem>() {
        override fun areItemsTheSame(oldItem: HsCloudVideoListItem, newItem: HsCloudVideoListItem) =
            oldItem.am_id == newItem.am_id && oldItem.alarmTimeFormat == newItem.alarmTimeFormat

        // Only the new item's areContentTheSame flag is read; the old item is not compared.
        // onBindViewHolder sets that flag to true, so an object that has already been bound and is
        // submitted again is not rebound.
        override fun areContentsTheSame(oldItem: HsCloudVideoListItem, newItem: HsCloudVideoListItem) =
            newItem.areContentTheSame
    })

    /**
     * The setter rebinds every row, so each clip's checkbox is shown or hidden to match the new
     * mode.
     */
    var editMode = false
        set(value) {
            field = value
            // Leaving edit mode drops the selection.
            if (!value) {
                selectionManager.clearSelection()
            }
            notifyDataSetChanged()
        }

    /**
     * Both listeners start as no-ops, so taps and long presses before a listener is set call
     * nothing.
     */
    private var mLongClickListener: () -> Unit = {}
    private var mSelectClickListener: (Int) -> Unit = {}

    /**
     * The selected clips of the shown list, in list order.
     */
    val selectedItems: List<HsCloudVideoListItem>
        get() = differ.currentList.filter { it.device_id != null && selectionManager.isSelected(it.am_id) }

    fun setLongClickListener(listener: () -> Unit) {
        mLongClickListener = listener
    }

    /**
     * The listener gets the number of selected clips after each change.
     */
    fun setSelectClickListener(listener: (Int) -> Unit) {
        mSelectClickListener = listener
    }

    /**
     * The differ computes the diff off the main thread. Until it finishes, getItemCount,
     * selectedItems and selectAll still see the previous list.
     */
    fun submitList(list: List<HsCloudVideoListItem>) {
        differ.submitList(list)
    }

    /**
     * With select set to true, only clip rows (device_id not null) are passed, and mapNotNull
     * drops clips with a null am_id. The count listener is not called here.
     */
    fun selectAll(select: Boolean) {
        if (select) {
            selectionManager.selectAll(differ.currentList.filter { it.device_id != null }.mapNotNull { it.am_id })
        } else {
            selectionManager.clearSelection()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * An item with a null device_id is a title row, and any other item is a clip. This same test
     * filters titles out of selectedItems and selectAll.
     */
    override fun getItemViewType(position: Int) =
        if (differ.currentList[position].device_id == null) TYPE_TITLE else TYPE_VIDEO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(ItemDeviceCloudVideoListTitleBinding.inflate(inflater, parent, false))
        } else {
            VideoViewHolder(ItemCloudVideoListBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Marks the item as shown, which is the flag that areContentsTheSame reads when this
        // object appears in a later list.
        item.areContentTheSame = true
        if (holder is TitleViewHolder) {
            holder.binding.videoItem = item
            return
        }
        val binding = (holder as VideoViewHolder).binding
        binding.videoItem = item
        // The width is divided by 3 before multiplying, and integer division truncates each step.
        // For example, 1080 / 3 = 360, then 360 * 9 = 3240, then 3240 / 16 = 202.
        binding.ivPreview.layoutParams.height = screenWidth / 3 * 9 / 16
        binding.cb.visibility = if (editMode) View.VISIBLE else View.GONE
        // The checked state is set on every bind because recycled holders keep the previous clip's
        // state.
        binding.cb.isChecked = selectionManager.isSelected(item.am_id)
        binding.rootView.setOnClickListener {
            if (editMode) {
                // The second argument is the clip's current state as read from the manager just
                // before the toggle.
                selectionManager.toggleSelection(item.am_id, selectionManager.isSelected(item.am_id))
                // bindingAdapterPosition is read at tap time, because the captured position can be
                // stale after the list has shifted.
                notifyItemChanged(holder.bindingAdapterPosition)
                mSelectClickListener(selectionManager.getSelectedCount())
            } else {
                itemClickListener(item, holder.bindingAdapterPosition)
            }
        }
        binding.rootView.setOnLongClickListener {
            if (!editMode) {
                // Setting the mode to true goes through the setter, which rebinds all rows but
                // does not clear the selection, so the toggle on the next line survives.
                editMode = true
                // false is passed as the current state of the pressed clip.
                selectionManager.toggleSelection(item.am_id, false)
                mSelectClickListener(selectionManager.getSelectedCount())
                mLongClickListener()
            }
            // Returning true consumes the long press, including in edit mode, so the click
            // listener does not also fire for the same gesture.
            true
        }
    }

    class TitleViewHolder(val binding: ItemDeviceCloudVideoListTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class VideoViewHolder(val binding: ItemCloudVideoListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These values are returned by getItemViewType and read back in onCreateViewHolder, so the
         * two must stay in step.
         */
        private const val TYPE_TITLE = 0
        private const val TYPE_VIDEO = 1
    }
}
