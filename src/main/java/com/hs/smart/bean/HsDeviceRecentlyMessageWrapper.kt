/*
 * Pairs a device with its optional latest alert message and a mutable contentTheSam flag that
 * defaults to true.
 */
package com.hs.smart.bean

import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsRecentlyDeviceAlertMessage

data class HsDeviceRecentlyMessageWrapper(
    val device: HsDevice,
    var msg: HsRecentlyDeviceAlertMessage?,
    var contentTheSam: Boolean = true
)
