/*
 * Binding adapter that sets an ImageView's icon from the typeVale of an HsDeviceType; a null type
 * leaves the image unchanged.
 */
package com.hs.devicepair.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.hs.devicepair.R
import com.hs.devicepair.ui.bean.HsDeviceType

class HsDevicePairBindAdapter

@BindingAdapter("setDevicePairTypeIcon")
fun setDevicePairTypeIcon(imageView: ImageView, pairType: HsDeviceType?) {
    pairType?.run {
        when (this.typeVale) {
            1 -> {
                imageView.setImageResource(R.mipmap.ic_add_device_wifi)
            }

            2 -> {
                imageView.setImageResource(R.mipmap.ic_add_device_4g)
            }

            3 -> {
                imageView.setImageResource(R.mipmap.ic_add_device_wired)
            }

            6 -> {
                imageView.setImageResource(R.drawable.ic_add_sharing_device)
            }

            else -> {
                // Any typeVale other than 1, 2, 3 or 6 falls through to the smart-hub icon.
                imageView.setImageResource(R.mipmap.ic_add_device_smarthub)
            }
        }
    }
}
