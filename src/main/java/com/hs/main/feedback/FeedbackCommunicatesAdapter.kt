/*
 * Shows the messages of one feedback order as a list: each row binds one communication entry plus
 * the shared order set through setFeedbackOrder. updateCommunicates passes new lists to
 * ListAdapter, which diffs them against the current list. Rows read mFeedBackOrder only when they
 * are bound, so the order should be set before the list is submitted. Each row builds its own
 * horizontal strip of images and videos, and tapping one opens a viewer.
 */
package com.hs.main.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hs.main.databinding.ItemCommunicatesLayoutBinding
import com.hs.smart.bean.HsFeedbackFile
import com.hs.smart.bean.feedback.HsFeedbackCommunicates
import com.hs.smart.bean.response.HsFeedbackListItem
import com.hs.smart.util.ActivityJumpUtil

class FeedbackCommunicatesAdapter : ListAdapter<HsFeedbackCommunicates, FeedbackCommunicatesAdapter.FeedbackCommunicatesViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared by all rows; setting it does not rebind rows already on screen.
     */
    private var mFeedBackOrder: HsFeedbackListItem? = null

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HsFeedbackCommunicates> = object : DiffUtil.ItemCallback<HsFeedbackCommunicates>() {
            // Identity uses the same equality as contents, so an entry whose fields change becomes
            // unequal and is treated as a different item, not an updated one.
            override fun areItemsTheSame(
                oldItem: HsFeedbackCommunicates, newItem: HsFeedbackCommunicates
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: HsFeedbackCommunicates, newItem: HsFeedbackCommunicates
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun updateCommunicates(data: List<HsFeedbackCommunicates>) {
        submitList(data)
    }

    fun setFeedbackOrder(feedBackOrder: HsFeedbackListItem?) {
        this.mFeedBackOrder = feedBackOrder
    }

    inner class FeedbackCommunicatesViewHolder(val binding: ItemCommunicatesLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackCommunicatesViewHolder {
        val binding = ItemCommunicatesLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackCommunicatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackCommunicatesViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        // A new strip adapter is created on every bind, replacing any left on a recycled holder.
        val adapter = HsFeedbackImageListAdapter()

        // Only the last row is flagged; with three entries, only position 2 gets true.
        binding.isFeedbackOrder = (position == itemCount - 1)

        // A null order or an empty device_id both give false.
        binding.hsaDeviceInfo = !mFeedBackOrder?.device_id.isNullOrEmpty()
        binding.communicatesDetail = data
        binding.feedbackListItem = mFeedBackOrder
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }

        //   合并图片和视频
        val files = mutableListOf<HsFeedbackFile>()
        // Images get type 0 and are added before videos (type 1); two images and one video give
        // types [0, 0, 1].
        data.content.imageURLs?.forEach { files.add(HsFeedbackFile(0, it)) }
        data.content.videoURLs?.forEach { files.add(HsFeedbackFile(1, it)) }
        // With no media, the strip is hidden and the method returns before any click listener is
        // attached.
        if (files.size == 0) {
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        adapter.submitList(files)
        adapter.setOnItemCLickListener {
            // Passes the tapped file's uri and type (0 or 1) so the viewer can tell image from
            // video.
            ActivityJumpUtil.startFeedBackPhotoActivity(it.uri, it.fileType)
        }
    }

}
