/*
 * Renders one row per hub channel or device share entry, showing a name and label, a preview image
 * and a share switch, and passes user actions out through two replaceable lambda fields. Assigning
 * data redraws the whole list, and each bind reads the row's wrapper to fill the views and attach
 * fresh click handlers. The switch state mirrors whether the wrapper has a friend attached, and
 * the adapter never changes that itself; the caller is expected to update data after handling a
 * toggle.
 */
package com.xc.sv360.devicesetting.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.smart.bean.device.HsSmartHubChannelShareWrapper
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.databinding.ItemHsSmartHubChannelShareListBinding
import java.io.File

class HsSmartHubShareDetailChannelListAdapter :
    RecyclerView.Adapter<HsSmartHubShareDetailChannelListAdapter.HsSmartHubShareDetailChannelListViewHolder>() {

    /**
     * The setter refreshes every row, so the caller must assign a new list, or reassign the same
     * one, after changing items for the UI to follow.
     */
    var data: List<HsSmartHubChannelShareWrapper> = ArrayList<HsSmartHubChannelShareWrapper>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Starts as a no-op so rows can be bound and toggled before any caller registers a listener.
     */
    private var mOnCheckChangeListener: (ipcShareOnly: Boolean, isChecked: Boolean, data: HsSmartHubChannelShareWrapper) -> Unit =
        { _, _, _ ->

        }

    private var mOnConfigClickListener: (data: HsSmartHubChannelShareWrapper) -> Unit = { _ ->

    }

    fun setOnCheckChangeListener(onCheckChangeListener: (ipcShareOnly: Boolean, isChecked: Boolean, data: HsSmartHubChannelShareWrapper) -> Unit) {
        mOnCheckChangeListener = onCheckChangeListener
    }

    fun setOnConfigClickListener(onConfigClickListener: (data: HsSmartHubChannelShareWrapper) -> Unit) {
        mOnConfigClickListener = onConfigClickListener
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsSmartHubShareDetailChannelListViewHolder {
        return HsSmartHubShareDetailChannelListViewHolder(
            ItemHsSmartHubChannelShareListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: HsSmartHubShareDetailChannelListViewHolder, position: Int) {
        val item = data[position]
        holder.binding.apply {
            // Channels get a channel name and a 1-based "CH" label, while whole devices show their
            // own name and ID.
            if (item.hsDevice.isChannel()) {
                tvDeviceName.text = item.hsDevice.getChannelName()
                // The stored channel is zero-based, so channel 0 shows "CH1"; a null channel falls
                // back to -1 and shows "CH0".
                tvDeviceSN.text = "CH" + ((item.hsDevice.channel ?: -1) + 1)
            } else {
                tvDeviceName.text = item.hsDevice.getDeviceName()
                tvDeviceSN.text = item.hsDevice.getDeviceId()
            }
            val imgFile =
                File(FileUtils.getDevicePreviewImageFileFullPath(item.hsDevice.getIotId()))
            // Only a preview image already cached on disk is loaded, with rounded corners and no
            // disk caching; otherwise a bundled default picture is shown.
            if (imgFile.exists()) {
                GlideUtil.loadRoundImage(
                    ivDevicePreview.context,
                    imgFile,
                    R.drawable.no_video_bg_new,
                    R.drawable.no_video_bg_new,
                    DiskCacheStrategy.NONE,
                    true,
                    ivDevicePreview,
                    8
                )
            } else {
                ivDevicePreview.setImageResource(R.mipmap.image_device_preview_default)
            }
            // Setting the state here can fire a listener left from a previous bind of this
            // recycled holder, which the pressed check below filters out.
            switchShare.isChecked = item.hsFriend != null
            // Only touches by the user pass the isPressed check, so the programmatic isChecked
            // assignment above never reaches the callback.
            switchShare.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // The count is taken before the caller applies the toggle, so it describes the
                    // list as it stood when the user pressed.
                    mOnCheckChangeListener(onlyOneIpcShare(), isChecked, item)
                }
            }
            tvPermission.setOnClickListener {
                mOnConfigClickListener(item)
            }
        }
    }

    private fun onlyOneIpcShare(): Boolean {
        // True when exactly one entry has a friend, for example three rows with one shared gives
        // true, and zero or two shared gives false.
        return data.count { it.hsFriend != null } == 1
    }


    inner class HsSmartHubShareDetailChannelListViewHolder(val binding: ItemHsSmartHubChannelShareListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
