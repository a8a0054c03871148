/*
 * The list lives in an AsyncListDiffer, so submitList diffs off the main thread and every read
 * goes through differ.currentList. The selection lives outside the adapter, keyed by item id in
 * the shared ItemSelectionManager, while the edit mode flag lives here. Switching edit mode,
 * selecting all and a long press redraw the whole grid, while a single tap redraws one cell. After
 * each tap or long press that changes the selection, the select listener gets the new count.
 */
package com.hs.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.main.R
import com.hs.main.databinding.HsAlbumItemBinding
import com.hs.main.databinding.HsAlbumTitleBinding
import com.hs.smart.entity.FileType
import com.hs.smart.entity.HsMediaResource
import com.hs.smart.entity.ItemSelectionManager
import com.hs.smart.util.GlideUtil

/**
 * The album grid: date titles (FileType.SUBTITLE rows) and the media of each day. In edit mode a
 * tap selects or unselects a media item by its id in [selectionManager]; otherwise it opens the
 * item through [itemClickListener]. A long press starts edit mode with the pressed item selected.
 */
class HsAlbumAdapter(
    private val selectionManager: ItemSelectionManager,
    private val itemClickListener: (HsMediaResource, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<HsMediaResource>() {
        // Items match by type, path and filename, so a file keeps its cell across refreshes.
        // Contents are compared with equals.
        override fun areItemsTheSame(oldItem: HsMediaResource, newItem: HsMediaResource) =
            oldItem.type == newItem.type && oldItem.path == newItem.path && oldItem.filename == newItem.filename

        override fun areContentsTheSame(oldItem: HsMediaResource, newItem: HsMediaResource) = oldItem == newItem
    })

    /**
     * Decides whether checkboxes show and whether a tap selects instead of opening; it starts
     * false.
     */
    private var mEditMode = false
    /**
     * Both listeners default to no-ops until the screen sets them.
     */
    private var mLongClickListener: () -> Unit = {}
    private var mSelectClickListener: (Int) -> Unit = {}

    /**
     * The selected media of the shown list, in list order.
     */
    val selectedItems: List<HsMediaResource>
        get() = differ.currentList.filter { it.type != FileType.SUBTITLE && selectionManager.isSelected(it.id) }

    fun setLongClickListener(listener: () -> Unit) {
        mLongClickListener = listener
    }

    /**
     * The listener gets the number of selected items after each change.
     */
    fun setSelectClickListener(listener: (Int) -> Unit) {
        mSelectClickListener = listener
    }

    fun submitList(list: List<HsMediaResource>) {
        differ.submitList(list)
    }

    fun setEditMode(editMode: Boolean) {
        mEditMode = editMode
        // Leaving edit mode drops the selection.
        if (!editMode) {
            selectionManager.clearSelection()
        }
        // Every cell's checkbox visibility depends on mEditMode, so the whole grid is rebound.
        notifyDataSetChanged()
    }

    fun selectAll(select: Boolean) {
        if (select) {
            // Titles are left out, so only media ids are selected; for example, two date titles
            // and five pictures select five.
            selectionManager.selectAll(differ.currentList.filter { it.type != FileType.SUBTITLE }.map { it.id })
        } else {
            selectionManager.clearSelection()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * The row type follows the item, so a SUBTITLE item at any position gets the title layout.
     */
    override fun getItemViewType(position: Int) =
        if (differ.currentList[position].type == FileType.SUBTITLE) TYPE_TITLE else TYPE_MEDIA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(HsAlbumTitleBinding.inflate(inflater, parent, false))
        } else {
            MediaViewHolder(HsAlbumItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // No click handlers are set on title rows, so taps and long presses there are not handled
        // here.
        if (holder is TitleViewHolder) {
            holder.binding.mediaResource = item
            holder.binding.mediaTitle.text = item.filename
            return
        }
        val binding = (holder as MediaViewHolder).binding
        binding.mediaResource = item
        // Videos load with DiskCacheStrategy.NONE and other media with ALL.
        GlideUtil.loadImage(
            binding.ivPreview.context, item.path, R.drawable.no_video_bg_new, R.drawable.no_video_bg_new,
            if (item.type == FileType.VIDEO) DiskCacheStrategy.NONE else DiskCacheStrategy.ALL, false, binding.ivPreview
        )
        binding.tvDuration.visibility = if (item.type == FileType.VIDEO) View.VISIBLE else View.GONE
        binding.cb.visibility = if (mEditMode) View.VISIBLE else View.GONE
        // The checked state is read from the manager on every bind, so a recycled cell shows its
        // own item's state.
        binding.cb.isChecked = selectionManager.isSelected(item.id)
        binding.rootView.setOnClickListener {
            if (mEditMode) {
                // The position is read at tap time, since the cell may have moved since binding.
                toggle(item, holder.bindingAdapterPosition)
            } else {
                itemClickListener(item, holder.bindingAdapterPosition)
            }
        }
        binding.rootView.setOnLongClickListener {
            // In edit mode a long press does nothing, yet it is still consumed because the handler
            // returns true.
            if (!mEditMode) {
                mEditMode = true
                // The second argument is the item's current state, as in toggle() below, so false
                // here selects the item.
                selectionManager.toggleSelection(item.id, false)
                // The whole grid is redrawn so every checkbox appears, and then both listeners are
                // told.
                notifyDataSetChanged()
                mSelectClickListener(selectionManager.getSelectedCount())
                mLongClickListener()
            }
            true
        }
    }

    private fun toggle(item: HsMediaResource, position: Int) {
        // Passes the current state so the manager flips it; for example, a selected item becomes
        // unselected.
        selectionManager.toggleSelection(item.id, selectionManager.isSelected(item.id))
        // Only the tapped cell needs redrawing before the new count goes to the listener.
        notifyItemChanged(position)
        mSelectClickListener(selectionManager.getSelectedCount())
    }

    class TitleViewHolder(val binding: HsAlbumTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class MediaViewHolder(val binding: HsAlbumItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_MEDIA = 1
    }
}
