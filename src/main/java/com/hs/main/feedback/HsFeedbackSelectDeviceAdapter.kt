/*
 * Lists every device in the shared HsDeviceCaches.deviceList with a checkbox ticked on the one
 * equal to mHsDevice, and reports a pick through the select listener. A pick updates mHsDevice but
 * triggers no redraw here, so the owner decides what follows. Each row's preview comes from the
 * device's alarm picture when present, otherwise from a locally stored file, otherwise a default
 * image.
 */
package com.hs.main.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.main.R
import com.hs.main.databinding.ItemHsFeedbackSelectDeviceBinding
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import java.io.File

class HsFeedbackSelectDeviceAdapter(
    var mHsDevice: HsDevice? = null
) : RecyclerView.Adapter<HsFeedbackSelectDeviceAdapter.HsFeedbackSelectDeviceViewHolder>() {

    inner class HsFeedbackSelectDeviceViewHolder(val binding: ItemHsFeedbackSelectDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var mOnSelectListener: (HsDevice) -> Unit = {}

    fun setOnSelectListener(listener: (HsDevice) -> Unit) {
        mOnSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HsFeedbackSelectDeviceViewHolder {
        val itemBinding = ItemHsFeedbackSelectDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HsFeedbackSelectDeviceViewHolder(itemBinding)
    }

    /**
     * Reads the global cache directly, so the count follows that list as it stands whenever
     * RecyclerView asks.
     */
    override fun getItemCount(): Int {
        return HsDeviceCaches.deviceList.size
    }

    override fun onBindViewHolder(holder: HsFeedbackSelectDeviceViewHolder, position: Int) {
        val data = HsDeviceCaches.deviceList[position]
        val h = holder.binding
        h.tvDeviceName.text = data.getDeviceName()
        h.tvDeviceId.text = data.getDeviceId()
        // The old listener is removed before setting isChecked so that binding a recycled row does
        // not fire a selection.
        h.checkbox.setOnCheckedChangeListener(null)
        h.checkbox.isChecked = data == mHsDevice
        // Fires on any change, checked or unchecked, and selects this row's device either way.
        h.checkbox.setOnCheckedChangeListener { _, _ ->
            mHsDevice = data
            mOnSelectListener(data)
        }
        h.root.setOnClickListener {
            mHsDevice = data
            mOnSelectListener(data)
        }

        val alarmPic = data.device_alarm_pic
        // A non-empty alarm picture wins and returns early, skipping the file checks below; it is
        // loaded with the disk cache turned off.
        if (!alarmPic.isNullOrEmpty()) {
            GlideUtil.loadImage(holder.binding.ivDevicePreview.context, alarmPic, R.mipmap.image_device_preview_default, R.mipmap.image_device_preview_default, DiskCacheStrategy.NONE, true, holder.binding.ivDevicePreview)
            return
        }
        // Fall back to the locally stored preview, then to the path saved in preferences
        var preview = File(FileUtils.getDevicePreviewImageFileFullPath(data.getIotId()))
        if (!preview.exists()) {
            preview = File(SPUtils.getInstance(holder.binding.ivDevicePreview.context).getString("/hsiot/deviceImg/" + data.getDeviceId(), ""))
        }
        // If neither file path exists, the default device preview image is shown instead.
        if (preview.exists()) {
            GlideUtil.loadImage(holder.binding.ivDevicePreview.context, preview, R.drawable.no_video_bg_new, R.drawable.no_video_bg_new, DiskCacheStrategy.NONE, true, h.ivDevicePreview)
        } else {
            h.ivDevicePreview.setImageResource(R.mipmap.image_device_preview_default)
        }
    }
}
