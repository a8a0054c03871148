/*
 * Renders feedback attachments where an entry with an empty uri acts as an add slot and any other
 * entry is a thumbnail. The adapter keeps the very list passed to submitList and edits it in place
 * on delete, so the caller's list changes too. Events go out through three callbacks: add-slot
 * taps, item taps, and size changes.
 */
package com.hs.main.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.R
import com.hs.main.databinding.ItemFeedbackImageBinding
import com.hs.smart.bean.HsFeedbackFile
import com.hs.smart.util.GlideUtil

class HsFeedbackImageListAdapter : RecyclerView.Adapter<HsFeedbackImageListAdapter.HsFeedbackImageListViewHolder>() {

    /**
     * Replaced wholesale by submitList; afterwards it is the caller's list object itself.
     */
    private var mDataList: MutableList<HsFeedbackFile> = mutableListOf()

    private var mOnAddNewListener: () -> Unit = {}

    fun setOnAddNewListener(onAddNewListener: () -> Unit) {
        mOnAddNewListener = onAddNewListener
    }

    private var mOnSizeChange: (Int) -> Unit = {}

    fun setOnSizeChange(callback: (Int) -> Unit) {
        mOnSizeChange = callback
    }

    private var mOnItemCLickListener: (HsFeedbackFile) -> Unit = {}

    fun setOnItemCLickListener(listener: (HsFeedbackFile) -> Unit) {
        mOnItemCLickListener = listener
    }

    inner class HsFeedbackImageListViewHolder(val binding: ItemFeedbackImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsFeedbackImageListViewHolder {
        val itemBinding = ItemFeedbackImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsFeedbackImageListViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: HsFeedbackImageListViewHolder, position: Int) {
        if (mDataList.isNotEmpty()) {
            val data = mDataList[position]
            val path = data.uri
            if (path.isEmpty()) {
                holder.binding.ivFeedbackImage.setImageResource(R.drawable.ic_photo_gray)
                holder.binding.ivDelete.visibility = View.GONE
            } else {
                GlideUtil.loadImage(holder.binding.root.context, path, holder.binding.ivFeedbackImage)
                // Only entries whose uri does not start with "http" get a delete button; remote
                // entries stay read-only here.
                if (!path.startsWith("http")) {
                    holder.binding.ivDelete.visibility = View.VISIBLE
                    holder.binding.ivDelete.setOnClickListener {
                        // Uses the position captured at bind time; the full notifyDataSetChanged
                        // below rebinds every row, so the next delete sees fresh positions.
                        mDataList.removeAt(position)
                        // This first call reports the raw size, add slot included; onSizeChange
                        // below then reports the count of real files, so listeners get two calls
                        // per delete.
                        mOnSizeChange(mDataList.size)
                        // The list was full without an add slot; bring the add placeholder back
                        if (mDataList.size == 2 && mDataList.last().uri.isNotEmpty()) {
                            // For example [a, b, c] minus b gives [a, c]; c has a uri, so the add
                            // slot is inserted at index 2.
                            mDataList.add(2, HsFeedbackFile(-1, ""))
                        }
                        onSizeChange()
                        notifyDataSetChanged()
                    }
                } else {
                    holder.binding.ivDelete.visibility = View.GONE
                }
                // fileType 1 marks a video, which shows the video icon over the thumbnail.
                if(data.fileType == 1) {
                    holder.binding.ivVideoIcon.visibility = View.VISIBLE
                } else {
                    holder.binding.ivVideoIcon.visibility = View.GONE
                }
            }
            holder.binding.ivFeedbackImage.setOnClickListener {
                if (data.uri.isEmpty()) {
                    mOnAddNewListener()
                } else {
                    mOnItemCLickListener(data)
                }
            }
        }
    }

    fun submitList(feedbackImageList: MutableList<HsFeedbackFile>) {
        mDataList = feedbackImageList
        // A list of exactly 4 entries is cut to 3 by dropping its last one; any other size is kept
        // as given.
        if (feedbackImageList.size == 4) {
            mDataList.removeAt(mDataList.lastIndex)
        }
        onSizeChange()
        notifyDataSetChanged()
    }

    /**
     * Counts only entries with a non-empty uri, so the add slot is never counted: [a, b, ""]
     * reports 2.
     */
    fun onSizeChange() {
        var size = 0
        for (data in mDataList) {
            if (data.uri.isNotEmpty()) {
                size++
            }
        }
        mOnSizeChange(size)
    }
}
