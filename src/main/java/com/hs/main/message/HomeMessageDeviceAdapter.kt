/*
 * Shows one row per device in the home message list, with a preview image, the device name, the
 * date of the latest alarm and its event type. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK and matches rows by device id. onBindViewHolder chooses between the alarm picture
 * and a locally saved preview by comparing timestamps, then formats the alarm time and passes row
 * clicks to the listener set through setOnItemClickListener.
 */
package com.hs.main.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.main.R
import com.hs.main.databinding.ItemHomeMessageDeviceBinding
import com.hs.smart.bean.HsDeviceRecentlyMessageWrapper
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.SPUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.fenlenia.lsapp.bitdogbro.common.R as CommonR

class HomeMessageDeviceAdapter : ListAdapter<HsDeviceRecentlyMessageWrapper, HomeMessageDeviceAdapter.HomeMessageDeviceViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Month and day only, in the default locale; one instance is shared by every row of this
     * adapter.
     */
    private val simpleDateFormat =
        SimpleDateFormat("MM-dd", Locale.getDefault())

    /**
     * Does nothing until setOnItemClickListener replaces it.
     */
    private var mOnItemClickListener: (deviceInfo: HsDevice) -> Unit = {}

    fun setOnItemClickListener(onItemClickListener: (deviceInfo: HsDevice) -> Unit) {
        mOnItemClickListener = onItemClickListener
    }

    inner class HomeMessageDeviceViewHolder constructor(
        val binding: ItemHomeMessageDeviceBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMessageDeviceViewHolder {
        val binding = ItemHomeMessageDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeMessageDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeMessageDeviceViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Alarm time in seconds, since three zeros are appended below; it is 0 when there is no
        // message or no alarm info.
        val messageTime = item.msg?.alarm_info?.getAlarmTime() ?: 0L
        // Despite the name, this holds device_alarm_pic itself, which is the picture source handed
        // to Glide, or null.
        val deviceImgUpdateTime = item.device.device_alarm_pic?.let {
            item.device.device_alarm_pic
        }
        // device_alarm_time in seconds, compared below against the local file time; 0 when
        // missing.
        val deviceUpdateTime = item.device.device_alarm_time?.toLong() ?: 0L
        val deviceLocalImg = FileUtils.getDevicePreviewImageFileFullPath(item.device.getIotId())
        val deviceLocalImgFile = File(deviceLocalImg)
        // Uses the preview file under the iot id if it exists; otherwise uses the path stored in
        // SPUtils under a key built from the device id.
        val localDevicePreviewImg = if (!deviceLocalImgFile.exists()) {
            val deviceImgKey = "/hsiot/deviceImg/${item.device.getDeviceId()}"
            File(
                SPUtils.getInstance(binding.ivDevicePreview.context)
                    .getString(deviceImgKey, "")
            )
        } else {
            deviceLocalImgFile
        }
        // File.lastModified returns 0 for a missing file, so without a local preview any
        // non-negative alarm time selects the alarm picture. For example, a local file at 1000 s
        // with an alarm at 1200 s shows the alarm picture, and with an alarm at 900 s it shows the
        // local file.
        val localDevicePreviewLastModifiedInSec = localDevicePreviewImg.lastModified() / 1000L
        // 本地预览图不比告警图新时，优先显示告警图
        if (deviceImgUpdateTime != null
            && deviceImgUpdateTime.isNotEmpty()
            && localDevicePreviewLastModifiedInSec <= deviceUpdateTime) {
            // DiskCacheStrategy.NONE stops Glide from reusing an older disk-cached copy of a
            // picture whose source string stays the same.
            GlideUtil.loadImage(
                binding.ivDevicePreview.context,
                deviceImgUpdateTime,
                R.mipmap.image_device_preview_default,
                R.mipmap.image_device_preview_default,
                DiskCacheStrategy.NONE,
                true,
                binding.ivDevicePreview
            )
        } else {
            // 本地的截图
            if (localDevicePreviewImg.exists()) {
                GlideUtil.loadImage(
                    binding.ivDevicePreview.context,
                    localDevicePreviewImg,
                    R.drawable.no_video_bg_new,
                    R.drawable.no_video_bg_new,
                    DiskCacheStrategy.NONE,
                    true,
                    binding.ivDevicePreview
                )
            } else {
                // Neither picture is available, so the default preview is set directly.
                binding.ivDevicePreview.setImageResource(R.mipmap.image_device_preview_default)
            }
        }
        // Shared devices get the localised share label in parentheses before their name.
        val deviceName = if (item.device.isShare()) {
            "(${binding.tvDeviceName.context.getString(R.string.hs_common_share)})" + item.device.getDeviceName()
        } else {
            item.device.getDeviceName()
        }
        binding.tvDeviceName.text = deviceName
        if (messageTime == 0L) {
            binding.tvDate.visibility = View.GONE
        } else {
            // Seconds become milliseconds by appending to the string: 12 turns into "12000", that
            // is 12000 ms, before MM-dd formatting.
            val messageTimeStr = "${messageTime}000"
            binding.tvDate.text =
                simpleDateFormat.format(Date(messageTimeStr.toLong()))
            binding.tvDate.visibility = View.VISIBLE
        }
        val messageInfo = item.msg?.alarm_info
        // With no alarm info the row shows the no-messages text and hides the new-message marker.
        if (messageInfo == null) {
            binding.tvEventType.text =
                binding.tvEventType.context.getString(CommonR.string.hs_no_messages)
            binding.ivHasNewMessage.visibility = View.GONE
        } else {
            binding.tvEventType.text =
                binding.ivDevicePreview.context.getEventNameByType(messageInfo.type)
            binding.ivHasNewMessage.visibility =
                if (messageInfo.haveNewMessage()) View.VISIBLE else View.GONE
        }
        // The property is read when the row is clicked, so a listener set after binding still
        // takes effect.
        binding.root.setOnClickListener {
            mOnItemClickListener(item.device)
        }
    }

    /**
     * Maps alarm type codes to event labels; null or any code not listed, such as 2, falls back to
     * the no-messages text.
     */
    private fun Context.getEventNameByType(type: String?): String {
        return when (type) {
            "1" -> getString(CommonR.string.hs_event_type_picture_changes)
            "11" -> getString(CommonR.string.hs_event_type_baby_cry)
            "13" -> getString(CommonR.string.hs_event_type_car_appeared)
            "15" -> getString(CommonR.string.hs_event_type_car_non_motor_appeared)
            "3" -> getString(CommonR.string.hs_event_type_human_appeared)
            "4" -> getString(CommonR.string.hs_event_type_pet_appeared)
            else -> getString(CommonR.string.hs_no_messages)
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HsDeviceRecentlyMessageWrapper> =
            object : DiffUtil.ItemCallback<HsDeviceRecentlyMessageWrapper>() {
                override fun areItemsTheSame(
                    oldItem: HsDeviceRecentlyMessageWrapper,
                    newItem: HsDeviceRecentlyMessageWrapper
                ): Boolean {
                    // Rows count as the same item when their device ids match, so a device keeps
                    // its row across list updates.
                    return newItem.device.getDeviceId() == oldItem.device.getDeviceId()
                }

                override fun areContentsTheSame(
                    oldItem: HsDeviceRecentlyMessageWrapper,
                    newItem: HsDeviceRecentlyMessageWrapper
                ): Boolean {
                    // Contents count as unchanged only when both wrappers have contentTheSam set;
                    // if either is false, the row is rebound.
                    return newItem.contentTheSam && oldItem.contentTheSam
                }
            }
    }

}
