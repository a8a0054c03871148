/*
 * Top-level Data Binding adapters that turn device, media, share-message, order and feedback
 * values into text, icons, visibility and images. Each function is picked by the attribute name in
 * its annotation and writes straight into the view it is given. Several share logic. The three
 * network-status adapters decode the same network_method bit flags. The order and cloud adapters
 * fall back to setFreesState, cloudStateIcon and setCloudText. surplus7Days tests whether an order
 * end time lies zero to seven days ahead. Images go through GlideUtil and prefer local preview
 * files, with placeholder drawables when none exist.
 */
package com.hs.main.adapter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hs.main.R
import com.hs.smart.bean.device.HomeDeviceListItem
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsDeviceShareMessage
import com.hs.smart.bean.response.cloudservice.Hs4gOrder
import com.hs.smart.entity.FileType
import com.hs.smart.entity.HsMediaResource
import com.hs.smart.log.LogUtils
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.SPUtils
import com.hs.smart.util.TimeUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * @description 绑定通用uis
 *
 */

@BindingAdapter(value = ["mediaDeviceName"])
fun setMediaDeviceName(textView: TextView, hsMediaResource: HsMediaResource?) {
    // Nothing changes when the resource is null, the filename does not split into exactly four
    // dot-separated parts, or no cached device matches, so the view keeps whatever text it had.
    hsMediaResource?.let {
        val nameSplit = it.filename.split(".")
        // Example: a name of the form prefix.ID.suffix.ext splits into four parts, and ID, the
        // second part, is looked up as the iotId with -1 as the channel argument.
        if(nameSplit.size==4){
            val iotId = nameSplit[1]
            val device = HsDeviceCaches.getDeviceByIotIdChannel(iotId, -1)
            device?.let {
                textView.text = it.getDeviceName()
            }
        }
    }
}

@BindingAdapter("hubIpcAmount")
fun hubIpcAmount(textView: TextView, homeDeviceListItem: HomeDeviceListItem) {
    // A null or empty ipcList shows the no-IPC string; otherwise the list size fills the format
    // string. Both texts end with " > ".
    if (homeDeviceListItem.ipcList.isNullOrEmpty()) {
        textView.text = textView.context.getString(R.string.hs_hub_no_ipc) + " > "
    } else {
        textView.text =
            String.format(textView.context.getString(R.string.hs_hub_device_amount_android), homeDeviceListItem.ipcList?.size ?: 0) + " > "
    }
}


@BindingAdapter(value = ["mediaDuration"])
fun setMediaDuration(textView: TextView, duration: Long) {
    // Integer division drops the leftover milliseconds. Example: 3725000 gives 3725 seconds, so
    // second 5, minute 2, hour 1 and the text 01:02:05.
    val time = (duration / 1000).toInt()
    val second: Int = time % 60
    val minute: Int = time / 60 % 60
    val hour: Int = (time / 3600)
    val saveS: String = if (second >= 10) {
        second.toString()
    } else {
        "0" + second
    }
    val saveM: String = if (minute >= 10) {
        minute.toString()
    } else {
        "0" + minute
    }
    // Hours are not wrapped, so 100 hours or more print with three or more digits.
    val saveH: String = if (hour >= 10) {
        hour.toString()
    } else {
        "0" + hour
    }

    textView.text = "$saveH:$saveM:$saveS"
}


@BindingAdapter(value = ["mediaPreview"])
fun setMediaPreview(imageView: ImageView, hsMediaResource: HsMediaResource) {
    try {
        LogUtils.d("获取视频首帧")
        // The first sync frame at time 0 is tried first through a read-only descriptor from the
        // content resolver, then through the plain path. The bitmap from those steps is what gets
        // shown.
        val mmr = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        val insetUri = Uri.fromFile(File(hsMediaResource.path))
        val pfd =imageView.context.contentResolver
            .openFileDescriptor(insetUri, "r")
        // use closes the descriptor after the frame is read, whether or not reading succeeds.
        pfd.use {
            if (it != null) {
                val fd = it.fileDescriptor
                mmr.setDataSource(fd)
                bitmap =
                    mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                LogUtils.d("获取视频首帧0："+bitmap)
            }
        }
        //未获取到
        if (bitmap == null) {
            //直接通过路径获取
            mmr.setDataSource(hsMediaResource.path)
            bitmap = mmr
                .getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        }
        LogUtils.d("获取视频首帧1："+bitmap)
        if(bitmap==null){
            val createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(hsMediaResource.path!!, MediaStore.Images.Thumbnails.MINI_KIND)
            LogUtils.d("获取视频首帧2："+createVideoThumbnail)
        }
        mmr.release()
        // With a frame, the bitmap itself is loaded. Without one, image resources load by path
        // with full disk caching, and other types load as a File with no disk caching, both with
        // the same placeholder.
        bitmap?.let {
            GlideUtil.loadImage(
                imageView.context, it,
                R.drawable.no_video_bg_new,
                R.drawable.no_video_bg_new,
                DiskCacheStrategy.ALL, false,
                imageView
            )
        }?: run {
            LogUtils.e("加载视频首帧失败3")
            if(hsMediaResource.type == FileType.IMAGE){
                  GlideUtil.loadImage(
                    imageView.context,
                    hsMediaResource.path,
                    R.drawable.no_video_bg_new,
                    R.drawable.no_video_bg_new,
                    DiskCacheStrategy.ALL, false,
                    imageView
                )
            }else{
                hsMediaResource.path?.let {
                    GlideUtil.loadImage(
                        imageView.context,
                        File(it),
                        R.drawable.no_video_bg_new,
                        R.drawable.no_video_bg_new,
                        DiskCacheStrategy.NONE, false,
                        imageView
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Any exception in the steps above, such as a failing setDataSource or a null path, lands
        // here and runs the same fallback loading as the no-frame branch.
        LogUtils.e("加载视频首帧失败3："+e.message)
        if(hsMediaResource.type == FileType.IMAGE){
            GlideUtil.loadImage(
                imageView.context,
                hsMediaResource.path,
                R.drawable.no_video_bg_new,
                R.drawable.no_video_bg_new,
                DiskCacheStrategy.ALL, false,
                imageView
            )
        }else{
            hsMediaResource.path?.let {
                GlideUtil.loadImage(
                    imageView.context,
                    File(it),
                    R.drawable.no_video_bg_new,
                    R.drawable.no_video_bg_new,
                    DiskCacheStrategy.NONE, false,
                    imageView
                )
            }
        }
    }
}

@BindingAdapter(value = ["setSharedDeviceInfoImage"])
fun setSharedDeviceInfoImage(imageView: ImageView, deviceId: String) {
    // The locally stored preview file for this id is used when present; otherwise a fixed drawable
    // is set and Glide is not called.
    val devImgFilePath = FileUtils.getDevicePreviewImageFileFullPath(deviceId)
    val file = File(devImgFilePath)
    if(file.exists()){
        GlideUtil.loadImage(
            imageView.context,
            file,
            0,
            R.drawable.no_video_bg_new,
            DiskCacheStrategy.NONE,
            true,
            imageView
        )
    }else{
        imageView.setImageResource(R.drawable.full_color_on)
    }
}

@BindingAdapter(value = ["friendHeadset"])
fun setFriendHeadset(imageView: ImageView, hsFriendHeadsetUrl: String?) {
    GlideUtil.loadRoundImage(
        imageView.context, hsFriendHeadsetUrl,
        R.drawable.ic_default_headset, R.drawable.ic_default_headset,
        DiskCacheStrategy.ALL, false,
        imageView, 22
    )
}

@BindingAdapter(value = ["addedDate"])
fun addedDate(textView: TextView, timeInMs: Long) {
    // The argument is multiplied by 1000, so it is taken as epoch seconds. It is formatted with
    // the default locale and time zone.
    textView.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(timeInMs * 1000)
}

@BindingAdapter(value = ["shareMessageType"])
fun messageType(textView: TextView, messageType: Int) {
    // Only types 1 and 2 have labels; any other type sets an empty string.
    textView.text = when (messageType) {
        1 -> textView.context.getString(R.string.hs_share_new_sharing)
        2 -> textView.context.getString(R.string.hs_share_permission_change)
        else -> ""
    }
}

@BindingAdapter(value = ["shareMessageDetail"])
fun messageDetail(textView: TextView, message: HsDeviceShareMessage) {
    // Type 1 fills the format with the friend's mail and type 2 with the channel name, matching
    // the labels chosen by shareMessageType.
    textView.text = when (message.type) {
        1 -> {
            String.format(
                textView.context.getString(R.string.hs_share_new_sharing_tips_android),
                message.friend_mail
            )
        }

        2 -> {
            String.format(
                textView.context.getString(R.string.hs_share_permission_change_android),
                message.channel_name
            )
        }

        else -> ""
    }
}


@BindingAdapter(value = ["convertSharePermission"])
fun convertSharePermission(textView: TextView, permissionTypes: List<String>?) {
    // A null list leaves the text as it was.
    permissionTypes?.let {
        val strBuilder = StringBuilder()
        // Each code is followed by " ,", and unknown codes add only that separator. Example: ["1",
        // "3"] builds "P ,M ,", where P and M are the two labels.
        it.forEach { type ->
            strBuilder.append(
                when (type) {
                    "1" -> textView.context.getString(R.string.hs_common_preview)
                    "2" -> textView.context.getString(R.string.hs_common_playback)
                    "3" -> textView.context.getString(R.string.hs_common_message)
                    "4" -> textView.context.getString(R.string.hs_common_setting)
                    else -> ""
                }
            ).append(" ,")
        }
        //去掉最后一个逗号（,）
        if (strBuilder.isNotEmpty()) {
            // Deleting one character removes only the final comma, so the example becomes "P ,M "
            // with its trailing space.
            strBuilder.delete(strBuilder.length - 1, strBuilder.length)
        }
        textView.text = strBuilder.toString()
    }
}

@BindingAdapter("device4GSignal")
fun device4GSignal(imageView: ImageView, device: HsDevice?) {
    // Only a known offline device is hidden. A null device falls through with a null signal and
    // gets the zero-bar icon. This function never sets VISIBLE itself.
    if (device != null && !device.isOnLine()) {
        imageView.visibility = View.GONE
        return
    }
    val signal = device?.getDevice4gSignal()
    // A null signal or any value outside -115..-1, including 0, selects ic_signal_4g_0. Example:
    // -90 lies in -95..-86 and gives ic_signal_4g_3.
    val resourceId: Int = when (signal) {
        in -85..-1 -> {
            R.drawable.ic_signal_4g_4
        }

        in -95..-86 -> {
            R.drawable.ic_signal_4g_3
        }

        in -105..-96 -> {
            R.drawable.ic_signal_4g_2
        }

        in -115..-106 -> {
            R.drawable.ic_signal_4g_1
        }

        else -> {
            R.drawable.ic_signal_4g_0
        }
    }
    imageView.setImageResource(resourceId)
}

@BindingAdapter(value = ["deviceWifiSignal"])
fun deviceWifiSignal(imageView: ImageView, signalWifi: Int?) {
    // Branches are tested top to bottom, so edge values such as -50 or -49, which fit two ranges,
    // take the first and get ic_signal_wifi_3. Null or anything below -80 gives ic_signal_wifi_0.
    val resourceId = when (signalWifi) {
        in -50..0 -> {
            R.drawable.ic_signal_wifi_3
        }

        in -65..-49 -> {
            R.drawable.ic_signal_wifi_2
        }

        in -80..-64 -> {
            R.drawable.ic_signal_wifi_1
        }

        else -> {
            R.drawable.ic_signal_wifi_0
        }
    }
    imageView.setImageResource(resourceId)
}

@BindingAdapter(value = ["deviceBatteryCapacity"])
fun deviceBatteryCapacity(imageView: AppCompatImageView, batteryLevel: HsDevice?) {

    // Offline takes priority over charging, which takes priority over the normal set. Each set
    // buckets the level in steps of twenty. Example: 35 on an online, charging device gives
    // home_battery_charging40.
    var resourceId: Int = when {
        batteryLevel != null && !batteryLevel.isOnLine() -> {
            when (batteryLevel.getBattery()) {
                in 6..20 -> R.drawable.home_battery_20_offline
                in 21..40 -> R.drawable.home_battery_40_offline
                in 41..60 -> R.drawable.home_battery_60_offline
                in 61..80 -> R.drawable.home_battery_80_offline
                in 81..100 -> R.drawable.home_battery_100_offline
                else -> R.drawable.home_battery_0_offline
            }
        }

        batteryLevel != null && batteryLevel.device_info_extend?.is_charging == 1 -> {
            when (batteryLevel.getBattery()) {
                in 6..20 -> R.drawable.home_battery_charging20
                in 21..40 -> R.drawable.home_battery_charging40
                in 41..60 -> R.drawable.home_battery_charging60
                in 61..80 -> R.drawable.home_battery_charging80
                in 81..100 -> R.drawable.home_battery_charging100
                else -> R.drawable.home_battery_charging0
            }
        }

        else -> {
            // A null device, or a level of 5 or less or above 100, lands in the else branch and
            // shows ic_battery_0.
            when (batteryLevel?.getBattery()) {
                in 6..20 -> R.drawable.ic_battery_1
                in 21..40 -> R.drawable.home_battery_40
                in 41..60 -> R.drawable.ic_battery_2
                in 61..80 -> R.drawable.ic_battery_3
                in 81..100 -> R.drawable.ic_battery_4
                else -> R.drawable.ic_battery_0
            }
        }
    }
    imageView.setImageResource(resourceId)
}

@BindingAdapter(value = ["deviceServiceText"])
fun deviceServiceText(textView: TextView, device: HsDevice) {
    // Both values are resolved strings, not resource ids; they are joined with a comma below.
    val concatStrResId = textView.context.getString(R.string.hs_service_free_cloud_package)
    val concatStr2ResId = textView.context.getString(R.string.hs_service_renew)


    //设置拼接的字段
    val concatStr = "${concatStrResId},${concatStr2ResId}"


    val builder = SpannableStringBuilder(concatStr)

    // The span runs from just after the comma to the end, so only the second string takes the main
    // colour. Example: a first string of 8 characters colours offsets 9 up to the end.
    builder.setSpan(
        ForegroundColorSpan(textView.context.getColor(R.color.app_main_color)),
        concatStrResId.length + 1,
        concatStr.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = builder
}

@BindingAdapter(value = ["currentNetworkMethod"])
fun currentNetworkMethod(imageView: ImageView, currentNetworkMethod: Int?) {
    // Values 1 and 2 show the wifi and wired icons and make the view visible; null or any other
    // value hides it.
    if (currentNetworkMethod == 1) {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(R.drawable.ic_live_wifi_3)
    } else if (currentNetworkMethod == 2) {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(R.drawable.ic_wired_connect)
    } else {
        imageView.visibility = View.GONE
    }
}


/**
 * 网络状态为氛围状态，不同类型网络显示不同图标，wi-fi网络图标根据信号强弱变化
 */
@BindingAdapter(value = ["deviceCurrentNetworkStatus3"])
fun currentNetworkStatus3(imageView: ImageView, device: HsDevice) {
    // Only an online channel device can show an icon; otherwise the view is hidden. If
    // device_info_extend is null, the visibility is left as it was.
    if (device.isChannel() && device.isOnLine()) {
        val extendInfo = device.device_info_extend
        extendInfo?.let { info ->
            var currentNetworkStatus = info.cur_network_method
            // Without cur_network_method, the network_method flags are decoded: bit 0 gives 1, and
            // otherwise bit 1 gives 2. Example: 3 has bit 0 set and yields 1, 2 yields 2, and 4
            // yields null.
            if (currentNetworkStatus == null) {
                info.network_method?.let {
                    val networkMethod = it
                    currentNetworkStatus = when {
                        // 1
                        networkMethod and 0x1 == 1 -> {
                            1
                        }

                        // 2
                        networkMethod and (1 shl 1) == 2 -> {
                            2
                        }

                        else -> {
                            null
                        }
                    }
                }
            }
            var iconResId: Int? = null
            // Status 1 picks one of four live wifi icons from wifi_signal, using the same ranges
            // as deviceWifiSignal. Status 2 uses the wired icon. Anything else leaves iconResId
            // null and hides the view.
            if (currentNetworkStatus == 1) {
                //wifi网络
                iconResId = when (info.wifi_signal) {
                    in -50..0 -> {
                        R.drawable.ic_live_wifi_3
                    }

                    in -65..-49 -> {
                        R.drawable.ic_live_wifi_2
                    }

                    in -80..-64 -> {
                        R.drawable.ic_live_wifi_1
                    }

                    else -> {
                        R.drawable.ic_live_wifi_0
                    }
                }
            } else if (currentNetworkStatus == 2) {
                //有线
                LogUtils.d("有线连接")
                iconResId = R.drawable.ic_wired_connect
            }
            iconResId?.let {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(it)
            } ?: kotlin.run {
                imageView.visibility = View.GONE
            }
        }
    } else {
        imageView.visibility = View.GONE
    }
}

/**
 * 网络状态为氛围状态，不同类型网络显示不同图标，wi-fi网络图标根据信号强弱变化
 */
@BindingAdapter(value = ["deviceCurrentNetworkStatus2"])
fun currentNetworkStatus2(imageView: ImageView, device: HsDevice) {
    // Same decoding, icons and visibility rules as currentNetworkStatus3, bound under a different
    // attribute name.
    if (device.isChannel() && device.isOnLine()) {
        val extendInfo = device.device_info_extend
        extendInfo?.let { info ->
            var currentNetworkStatus = info.cur_network_method
            if (currentNetworkStatus == null) {
                info.network_method?.let {
                    val networkMethod = it
                    currentNetworkStatus = when {
                        // 1
                        networkMethod and 0x1 == 1 -> {
                            1
                        }

                        // 2
                        networkMethod and (1 shl 1) == 2 -> {
                            2
                        }

                        else -> {
                            null
                        }
                    }
                }
            }
            var iconResId: Int? = null
            if (currentNetworkStatus == 1) {
                //wifi网络
                iconResId = when (info.wifi_signal) {
                    in -50..0 -> {
                        R.drawable.ic_live_wifi_3
                    }

                    in -65..-49 -> {
                        R.drawable.ic_live_wifi_2
                    }

                    in -80..-64 -> {
                        R.drawable.ic_live_wifi_1
                    }

                    else -> {
                        R.drawable.ic_live_wifi_0
                    }
                }
            } else if (currentNetworkStatus == 2) {
                //有线
                LogUtils.d("有线连接")
                iconResId = R.drawable.ic_wired_connect
            }
            iconResId?.let {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(it)
            } ?: kotlin.run {
                imageView.visibility = View.GONE
            }
        }
    } else {
        imageView.visibility = View.GONE
    }
}


/**
 * 网络状态为氛围状态，不同类型网络显示不同图标，wi-fi网络图标根据信号强弱变化
 */
@BindingAdapter(value = ["deviceCurrentNetworkStatus"])
fun currentNetworkStatus(imageView: ImageView, device: HsDevice?) {
    // Unlike the two channel variants, this one accepts a null device and also treats a
    // cur_network_method of 0 as unset. A null device ends with no icon and a hidden view.
    if (device != null && !device.isOnLine()) {
        imageView.visibility = View.GONE
        return
    }
    val extendInfo = device?.device_info_extend
    var currentNetworkStatus = extendInfo?.cur_network_method
    if (currentNetworkStatus == null || currentNetworkStatus == 0) {
        extendInfo?.network_method?.let {
            val networkMethod = it
            currentNetworkStatus = when {
                // 1
                networkMethod and 0x1 == 1 -> {
                    1
                }

                // 2
                networkMethod and (1 shl 1) == 2 -> {
                    2
                }

                else -> {
                    null
                }
            }
        }
    }

    var iconResId: Int? = null
    // Uses the ic_signal_wifi set and ic_wired_connect_deep rather than the live icons of the
    // channel variants.
    if (currentNetworkStatus == 1) {
        //wifi网络
        iconResId = when (extendInfo?.wifi_signal) {
            in -50..0 -> {
                R.drawable.ic_signal_wifi_3
            }

            in -65..-49 -> {
                R.drawable.ic_signal_wifi_2
            }

            in -80..-64 -> {
                R.drawable.ic_signal_wifi_1
            }

            else -> {
                R.drawable.ic_signal_wifi_0
            }
        }
    } else if (currentNetworkStatus == 2) {
        //有线
        LogUtils.d("有线连接")
        iconResId = R.drawable.ic_wired_connect_deep
    }
    iconResId?.let {
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(it)
    } ?: kotlin.run {
        imageView.visibility = View.GONE
    }


}


@BindingAdapter(value = ["devicePreviewImage"])
fun devicePreviewImage(devicePreview: ImageView, longSeDevice: HsDevice) {
    // An offline device always shows offline_bg_big and reads no files.
    if (!longSeDevice.isOnLine()) {
        devicePreview.setImageResource(R.mipmap.offline_bg_big)
        return
    }
    val devImgFilePath = FileUtils.getDevicePreviewImageFileFullPath(longSeDevice.getIotId())
    val file = File(devImgFilePath)
    // File.lastModified returns 0 for a missing file; dividing by 1000 puts it in seconds to
    // compare with device_alarm_time. A null alarm time counts as 0.
    val fileMillis = file.lastModified() / 1000
    val deviceAlarm = longSeDevice.device_alarm_time?.toLong() ?: 0L
    // The remote alarm picture wins when it is non-empty and the local file is not newer than the
    // alarm. With no local file, fileMillis is 0, so any non-empty picture with a non-negative
    // alarm time is chosen.
    longSeDevice.device_alarm_pic?.let { deviceAlarmPic ->
        if (deviceAlarmPic.isNotEmpty() && fileMillis <= deviceAlarm) {
            GlideUtil.loadImage(
                devicePreview.context, deviceAlarmPic,
                R.mipmap.image_device_preview_default,
                R.mipmap.image_device_preview_default,
                DiskCacheStrategy.NONE, true,
                devicePreview
            )
            return
        }
    }
    // When the computed preview path has no file, a path stored in SPUtils under
    // "/hsiot/deviceImg/" plus the iotId is tried instead.
    val newFile = if (!file.exists()) {
        File(SPUtils.getInstance(devicePreview.context).getString("/hsiot/deviceImg/" + longSeDevice.getIotId(), ""))
    } else {
        file
    }
    // If neither file exists, the default preview drawable is set directly without Glide.
    if (newFile.exists()) {
        //加载本地资源
        GlideUtil.loadImage(
            devicePreview.context, newFile,
            R.mipmap.image_device_preview_default,
            R.mipmap.image_device_preview_default,
            DiskCacheStrategy.NONE, true,
            devicePreview
        )
    } else {
        devicePreview.setImageResource(R.mipmap.image_device_preview_default)
    }
}

/**
 * Overload for a bare device id. It has no online or alarm checks, uses a different placeholder,
 * and leaves the view unchanged when no file exists.
 */
@BindingAdapter(value = ["devicePreviewImage"])
fun devicePreviewImage(devicePreview: ImageView, deviceId: String) {
    val devImgFilePath = FileUtils.getDevicePreviewImageFileFullPath(deviceId)
    val file = File(devImgFilePath)
    val newFile = if (!file.exists()) {
        File(SPUtils.getInstance(devicePreview.context).getString("/hsiot/deviceImg/" + deviceId, ""))
    } else {
        file
    }
    if (newFile.exists()) {
        //加载本地资源
        GlideUtil.loadImage(
            devicePreview.context, newFile,
            R.drawable.no_video_bg_new,
            R.drawable.no_video_bg_new,
            DiskCacheStrategy.NONE, true,
            devicePreview
        )
    }
}

@BindingAdapter(value = ["orderFree", "freeCheckDevice"])
fun hasFreeCloudService(textView: TextView, order: Hs4gOrder?, device: HsDevice) {
    // Shared and hub devices never show this text, whatever the order says.
    if (device.isShare() || device.isHub()) {
        textView.visibility = View.GONE
        return
    }
    // Status 0 and 2 hide the text. Status 1 hides it only while the end time is 0 to 7 days
    // ahead. A null order or any other status goes to setFreesState.
    when (order?.status) {
        0 -> {
            textView.visibility = View.GONE
        }

        1 -> {
            // A status-1 order without an end time is handled like having no order.
            if (order.packageEndTime == null) {
                setFreesState(textView, device)
                return
            }
            order.packageEndTime?.let {
                if (surplus7Days(it.toLong())) {
                    textView.visibility = View.GONE
                } else {
                    setFreesState(textView, device)
                }
            }
        }

        2 -> {
            textView.visibility = View.GONE
        }

        else -> {
            setFreesState(textView, device)
        }
    }
}

fun setFreesState(textView: TextView, device: HsDevice) {
    // Hidden when cloud replay is already on; shown only when cloud storage is available and
    // canUseFreeCloud returns true.
    if (device.cloud_replay == 1) {
        textView.visibility = View.GONE
        return
    }
    if (device.can_use_cloud_storage == 1) {
        if (device.canUseFreeCloud()) {
            //提示免费开通或者续费
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter(value = ["orderIcon", "deviceIcon"])
fun deviceCloudIcon(imageView: ImageView, order: Hs4gOrder?, device: HsDevice) {
    // For shared devices only cloud_replay counts, and the order is ignored.
    if (device.isShare()) {
        if (device.cloud_replay == 1) {
            imageView.setImageResource(R.drawable.ic_cloud_play_service)
        } else {
            imageView.visibility = View.GONE
        }
        return
    }
    // Status 0 and 2 show the 4G icon, as does status 1 within 0 to 7 days of its end. Other
    // statuses, including a null order, show it only when an end time exists and the difference is
    // 0 or less; otherwise cloudStateIcon decides.
    when (order?.status) {
        0 -> {
            imageView.setImageResource(R.drawable.ic_4g_play_service)
        }

        1 -> {
            if (order.packageEndTime == null) {
                cloudStateIcon(imageView, device)
                return
            }
            order.packageEndTime?.let {
                if (surplus7Days(it.toLong())) {
                    imageView.setImageResource(R.drawable.ic_4g_play_service)
                } else {
                    cloudStateIcon(imageView, device)
                }
            }
        }

        2 -> {
            imageView.setImageResource(R.drawable.ic_4g_play_service)
        }

        else -> {
            if (order?.packageEndTime == null) {
                cloudStateIcon(imageView, device)
            } else {
                val packageEndTime = order.packageEndTime
                // packageEndTime is in seconds and is scaled to milliseconds for
                // TimeUtil.calcTimeDifference.
                val endTime = packageEndTime?.toLong() ?: 0L
                val days =
                    TimeUtil.calcTimeDifference(System.currentTimeMillis(), endTime * 1000)
                if (days <= 0) {
                    imageView.setImageResource(R.drawable.ic_4g_play_service)
                } else {
                    cloudStateIcon(imageView, device)
                }
            }
        }
    }
}

fun cloudStateIcon(imageView: ImageView, device: HsDevice) {
    // Checked in priority order: cloud replay with cloud storage, then cloud storage alone, then
    // 4G support. A device with none of them hides the icon.
    if (device.cloud_replay == 1 && device.can_use_cloud_storage == 1) {
        imageView.setImageResource(R.drawable.ic_cloud_play_service)
        return
    }

    if (device.can_use_cloud_storage == 1) {
        imageView.setImageResource(R.drawable.ic_service_cloud_new)
        return
    }
    if (device.support4G()) {
        imageView.setImageResource(R.drawable.ic_4g_play_service)
        return
    }
    imageView.visibility = View.GONE
}

@BindingAdapter(value = ["orderText", "device"])
fun deviceListVipServiceDes(textView: TextView, order: Hs4gOrder?, device: HsDevice) {
    val ctx = textView.context
    // Shared devices show the cloud playback label in the main colour, or hide the text when cloud
    // replay is off.
    if (device.isShare()) {
        if (device.cloud_replay == 1) {
            textView.text = textView.context.getString(R.string.hs_cloud_playback)
            textView.setTextColor(ctx.getColor(R.color.app_main_color))
        } else {
            textView.visibility = View.GONE
        }
        return
    }
    // Status 0 asks for a data top-up. Status 2 always shows the expired-plus-top-up text. Status
    // 1 and the else branch start from the content colour and show that text only near or past the
    // end time; otherwise setCloudText recolours and fills it.
    when (order?.status) {
        0 -> {
            textView.text = textView.context.getString(R.string.hs_device_data_top_up)
            textView.setTextColor(ctx.getColor(R.color.app_main_color))
        }

        1 -> {
            textView.setTextColor(ctx.getColor(R.color.hs_common_content_text))
            if (order.packageEndTime == null) {
                //提示云播放
                setCloudText(ctx, textView, device)
                return
            }
            order.packageEndTime?.let {
                //距离过期天数
                val days =
                    TimeUtil.calcTimeDifference(System.currentTimeMillis(), it.toLong() * 1000)
                // Example: a difference of 3 fills the expiring-soon format with "3", while 0 uses
                // the plain expired string. Values above 7 or below 0 go to setCloudText.
                if (days in 0..7) {
                    val concatStrResId =
                        if (days == 0) ctx.getString(R.string.hs_data_service_expire) else String.format(
                            textView.context.getString(
                                R.string.hs_data_service_expiring_soon_android
                            ), days.toString()
                        )
                    val concatStr2ResId = ctx.getString(R.string.hs_data_service_top_up)

                    //设置拼接的字段
                    val concatStr = "${concatStrResId},${concatStr2ResId}"

                    val builder = SpannableStringBuilder(concatStr)

                    // As in deviceServiceText, the span starts one past the first string, so only
                    // the top-up part after the comma is coloured.
                    builder.setSpan(
                        ForegroundColorSpan(ctx.getColor(R.color.app_main_color)),
                        concatStrResId.length + 1,
                        concatStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = builder
                } else
                //提示云播放
                    setCloudText(ctx, textView, device)
            }
        }

        2 -> {
            textView.setTextColor(ctx.getColor(R.color.hs_common_content_text))
            val concatStrResId = ctx.getString(R.string.hs_data_service_expire)
            val concatStr2ResId = ctx.getString(R.string.hs_data_service_top_up)

            //设置拼接的字段
            val concatStr = "${concatStrResId},${concatStr2ResId}"
            val builder = SpannableStringBuilder(concatStr)
            builder.setSpan(
                ForegroundColorSpan(ctx.getColor(R.color.app_main_color)),
                concatStrResId.length + 1,
                concatStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = builder
        }

        else -> {
            textView.setTextColor(ctx.getColor(R.color.hs_common_content_text))
            if (order?.packageEndTime == null) {
                //云播放
                setCloudText(ctx, textView, device)
            } else {
                val packageEndTime = order.packageEndTime
                val endTime = packageEndTime?.toLong() ?: 0L
                val days =
                    TimeUtil.calcTimeDifference(System.currentTimeMillis(), endTime * 1000)
                // Here any difference of 0 or less counts as expired, while under status 1 a
                // negative difference goes to setCloudText.
                if (days <= 0) {
                    val concatStrResId = ctx.getString(R.string.hs_data_service_expire)
                    val concatStr2ResId = ctx.getString(R.string.hs_data_service_top_up)

                    //设置拼接的字段
                    val concatStr = "${concatStrResId},${concatStr2ResId}"

                    val builder = SpannableStringBuilder(concatStr)

                    builder.setSpan(
                        ForegroundColorSpan(ctx.getColor(R.color.app_main_color)),
                        concatStrResId.length + 1,
                        concatStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = builder
                } else
                    setCloudText(ctx, textView, device)
            }
        }
    }
}

fun setCloudText(ctx: Context, textView: TextView, device: HsDevice) {
    //云播放
    if (device.cloud_replay == 1 && device.can_use_cloud_storage == 1) {
        textView.text = textView.context.getString(R.string.hs_cloud_playback)
        textView.setTextColor(ctx.getColor(R.color.app_main_color))
        return
    }

    if (device.can_use_cloud_storage == 1) {
        // With cloud storage available, canUseFreeCloud chooses between offering the free package
        // and offering activation.
        textView.text =
            if (device.canUseFreeCloud()) {
                textView.context.getString(R.string.hs_get_free_cloud)
            } else {
                textView.context.getString(R.string.hs_activate_cloud_service)
            }
        textView.setTextColor(ctx.getColor(R.color.app_main_color))
        return
    }

    if (device.support4G()) {
        textView.text = textView.context.getString(R.string.hs_device_data_top_up)
        textView.setTextColor(ctx.getColor(R.color.app_main_color))
        return
    }
    textView.visibility = View.GONE
}

private fun surplus7Days(endTimeSecond: Long): Boolean {
    // Used by hasFreeCloudService and deviceCloudIcon. Returns true when the difference from now
    // to the end time, given in seconds and scaled to milliseconds, is between 0 and 7 inclusive.
    return TimeUtil.calcTimeDifference(
        System.currentTimeMillis(),
        endTimeSecond * 1000
    ) in 0..7
}

@BindingAdapter(value = ["feedbackTypeConvert"])
fun feedbackTypeConvert(textView: TextView, feedbackTypeInt: Int) {
    val context = textView.context
    // Codes 1 to 9 map to fixed feedback categories; any other value, including 0, shows the
    // "other" label.
    textView.text = when (feedbackTypeInt) {
        1 -> {
            context.getString(R.string.hs_feedback_type_add_device)
        }

        2 -> {
            context.getString(R.string.hs_device_offline)
        }

        3 -> {
            context.getString(R.string.hs_feedback_type_intelligen_or_alarm)
        }

        4 -> {
            context.getString(R.string.hs_feedback_type_graphic)
        }

        5 -> {
            context.getString(R.string.hs_feedback_record_playback)
        }

        6 -> {
            context.getString(R.string.hs_permission_intercom)
        }

        7 -> {
            context.getString(R.string.hs_share_permission_ptz)
        }

        8 -> {
            context.getString(R.string.hs_feedback_regisger_and_login)
        }

        9 -> {
            context.getString(R.string.hs_feedback_app_stablity)
        }

        else -> {
            context.getString(R.string.hs_feedback_type_other)
        }
    }
}

/**
 * Has no members; the binding adapters above are top-level functions and need no instance of it.
 */
class HsMainBindAdapter {
}
