/*
 * Data binding adapters that show an SD card's state from HsStorageCapacity.storage_status in an
 * image and a text label. The JvmName sets the Java class name these top-level functions compile
 * into.
 */
@file:JvmName("HsDeviceSettingMainBindingAdapterKt")

package com.xc.sv360.devicesetting.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.hs.smart.bean.device.HsStorageCapacity
import com.xc.sv360.devicesetting.R

import java.text.DecimalFormat

@BindingAdapter("storageImage")
fun storageImage(imageView: ImageView, hsStorageCapacity: HsStorageCapacity) {
    val status = hsStorageCapacity.storage_status
    // Status 1, 2 and 4 count as a normal card and 3 as a faulty one. Any other value, including
    // 0, shows the no-card icon.
    val id = if (status == 1 || status == 2 || status == 4) {
        R.mipmap.sd_normal
    } else if (status == 3) {
        R.mipmap.sd_unnormal
    } else {
        R.drawable.ic_no_sd_card
    }
    imageView.setImageResource(id)
}

@BindingAdapter("storageCapacity")
fun storageCapacity(textView: TextView, hsStorageCapacity: HsStorageCapacity) {
    val status = hsStorageCapacity.storage_status
    // Any status other than 0 to 4 leaves the text and colour unchanged.
    if (status == 0) {
        textView.text = textView.context.getString(R.string.device_setting_storage_no_find_sd)
        textView.setTextColor(textView.context.getColor(R.color.hs_common_text_hint))
    } else if (status == 1 || status == 4 || status == 2) {
        // Shows storage_total divided by 1024 with one decimal and a "G" suffix. For example,
        // 30720 becomes "30.0G" and 500 becomes "0.5G".
        textView.text = DecimalFormat("#0.0").format((hsStorageCapacity.storage_total / (1024.0f))) + "G"
        textView.setTextColor(textView.context.getColor(R.color.hs_common_content_text))
    } else if (status == 3) {
        textView.text = textView.context.getString(R.string.hs_device_setting_storage_failed)
        textView.setTextColor(textView.context.getColor(R.color.color_red))
    }
}
