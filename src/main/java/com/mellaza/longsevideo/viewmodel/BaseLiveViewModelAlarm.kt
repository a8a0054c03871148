/*
 * Sends a camera alarm command through the device request singleton. Loading is shown only when
 * starting.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.smart.bean.device.HsDevice
import com.hs.smart.device.api.HsDeviceAction
import com.hs.smart.device.api.HsDeviceRequest

fun BaseLiveViewModel.alarm(device: HsDevice, action: Int) {
    val uuid = device.getDeviceId()
    // Devices that are not channels send -1 as the channel.
    val channel = if (device.isChannel()) device.channel else null
    if (action == HsDeviceAction.CAMERA_ALARM_START) {
        showLoading(false)
    }
    HsDeviceRequest.getInstance()?.cameraAlarm(action, uuid, channel ?: -1, AlarmSettingCallback(this, action))
}
