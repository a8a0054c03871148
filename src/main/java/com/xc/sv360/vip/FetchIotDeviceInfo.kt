/*
 * Finds a cached device by IoT id and channel, requests its details from the server and posts them
 * or the error message.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp
import com.hs.smart.util.HsDeviceCaches

internal suspend fun HsCloudServiceViewModel.fetchIotDeviceInfo(device_id: String) {
    val device = HsDeviceCaches.getDeviceByIotIdChannel(device_id, mDeviceChannel)
    // Channels are queried by host device id and channel number; an id that is not cached sends
    // nulls.
    val deviceId = if (device != null && device.isChannel()) {
        device.mHostDeviceId
    } else {
        device?.getDeviceId()
    }
    val deviceChannel = if (device != null && device.isChannel()) {
        device.channel
    } else {
        null
    }
    val remote = LongSeHttp.getDeviceById(
        deviceId, device?.isChannel(), deviceChannel).await()
    if (remote.success()) {
        mDeviceInfoMD.postValue(remote.data)
    } else {
        // Loading is dismissed only on failure.
        dismissLoading()
        mNetErrorMD.postValue(remote.msg)
    }
}
