/*
 * Shows hub channels with a checkbox each so the user can pick which ones to share, and reports
 * the current selection count and list after every user toggle. The selected flag lives on each
 * wrapper and is written directly by the checkbox handler, which keeps choices across row
 * recycling and lets the bind step restore them. For the preview it prefers the server's alarm
 * picture unless a local cached file is newer, then falls back to the local file and finally to a
 * default image.
 */
package com.xc.sv360.devicesetting.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenlenia.lsapp.bitdogbro.common.R
import com.fenlenia.lsapp.bitdogbro.common.databinding.ItemShareSmartHubSelectChannelBinding
import com.hs.smart.bean.device.HsChannelSelectWrapper
import com.hs.smart.log.LogUtils
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import java.io.File

class HsSmartHubShareSelectChannelAdapter :
    RecyclerView.Adapter<HsSmartHubShareSelectChannelAdapter.HsSmartHubShareSelectChannelDialogViewHolder>() {

    /**
     * Replacing the list redraws every row, and the wrappers themselves are shared with the
     * caller, who sees selection changes made through them.
     */
    var data: List<HsChannelSelectWrapper> = ArrayList<HsChannelSelectWrapper>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * No-op default lets toggles work before a caller registers a listener.
     */
    private var mOnCheckChangeListener: (selectNum: Int, data: List<HsChannelSelectWrapper>) -> Unit =
        { _, _ ->

        }

    fun setOnCheckChangeListener(onCheckChangeListener: (selectNum: Int, data: List<HsChannelSelectWrapper>) -> Unit) {
        mOnCheckChangeListener = onCheckChangeListener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HsSmartHubShareSelectChannelDialogViewHolder {
        return HsSmartHubShareSelectChannelDialogViewHolder(ItemShareSmartHubSelectChannelBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        holder: HsSmartHubShareSelectChannelDialogViewHolder,
        position: Int
    ) {
        val item = data[position]
        holder.binding.apply {
            tvDeviceName.text = item.hsDevice.getChannelName()
            // Zero-based channel shown 1-based, so channel 2 reads "CH3"; a null channel shows
            // "CH0".
            tvDeviceSN.text = "CH" + ((item.hsDevice.channel ?: -1) + 1)
            // Restores the checkbox from the wrapper, since recycled holders would otherwise show
            // another row's state.
            checkbox.isChecked = item.selected
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    // Writing to the wrapper keeps the choice when the row scrolls away and is
                    // bound again.
                    item.selected = isChecked
                    // Recounts over the whole list after the write, so with two of five selected,
                    // ticking a third reports 3 along with the full list.
                    mOnCheckChangeListener(data.filter { it.selected }.size, data)
                }
            }
            val imgFile =
                File(FileUtils.getDevicePreviewImageFileFullPath(item.hsDevice.getIotId()))
            // Milliseconds become seconds to match the server time; a missing file gives 0, so any
            // server picture then wins.
            val fileDate = imgFile.lastModified() / 1000
            // A missing alarm time counts as 0, so an existing local file with a positive
            // timestamp takes precedence.
            val getServerLastTimer = item.hsDevice.device_alarm_time?.toLong() ?: 0L
            val url = item.hsDevice.device_alarm_pic
            // The remote picture is used when it is present and the local file is not newer; for
            // example a file at 500 s against a server time of 400 s uses the local file instead.
            if (url != null && url.isNotEmpty() && fileDate <= getServerLastTimer) {
                LogUtils.d("预览图加载-：${url}")
                GlideUtil.loadImage(
                    ivDevicePreview.context,
                    url,
                    R.mipmap.image_device_preview_default,
                    R.mipmap.image_device_preview_default,
                    DiskCacheStrategy.NONE,
                    true,
                    ivDevicePreview
                )
            }else {
                if (imgFile.exists()) {
                    GlideUtil.loadRoundImage(
                        ivDevicePreview.context,
                        imgFile,
                        com.xc.sv360.devicesetting.R.drawable.no_video_bg_new,
                        com.xc.sv360.devicesetting.R.drawable.no_video_bg_new,
                        DiskCacheStrategy.NONE,
                        true,
                        ivDevicePreview,
                        8
                    )
                } else {
                    ivDevicePreview.setImageResource(com.xc.sv360.devicesetting.R.mipmap.image_device_preview_default)
                }
            }
        }
    }


    inner class HsSmartHubShareSelectChannelDialogViewHolder(val binding: ItemShareSmartHubSelectChannelBinding) :
        RecyclerView.ViewHolder(binding.root)

}
