/*
 * Data class for one shared device, its channel and its permission strings.
 */
package com.hs.smart.bean.device

import androidx.annotation.Keep

@Keep
data class ShareDeviceInfo(
    val dr_id: String?, val device_id: String?, val channel: Int?,
    val permission: Array<String>
)
