/*
 * Supplies the coroutine body that binds free cloud storage for a device and rereads the device to
 * record whether cloud replay is on. It then posts the bound device or the error message.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The work MainActivityViewModel.getFreesCloud launches.
 */
fun getFreesCloudTask(deviceId: String?, channel: Int?, viewModel: MainActivityViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.bindFreesCloud(deviceId, channel) }

/**
 * 绑定免费的云存储
 */
private suspend fun MainActivityViewModel.bindFreesCloud(deviceId: String?,channel:Int?) {
    val freeServiceDevice = LongSeHttp.getFreeServiceDevice(deviceId, channel).await()
    delay(500)
    // A channel of 0 or more marks an NVR channel. A null or negative channel queries the device
    // itself, with no channel.
    val isNvrChannel = channel != null && channel >= 0
    val deviceByIdChannel = if (isNvrChannel) channel else null
    val deviceById = LongSeHttp.getDeviceById(deviceId, isNvrChannel, deviceByIdChannel).await()
    deviceById.data?.apply {
        //只有开启了云存储才算是真的绑定云存储成功(而不是只要调了接口都是成功，防止查询设备信息后进行盲猜，导致免费绑云相关数据不准)
        if (cloud_replay == 1) {
            HsDeviceCaches.setDeviceCloudState(deviceId,channel,true)
        }
    }
    dismissLoading()
    // The cloud-state check above runs whatever the bind returned; only what gets posted depends
    // on the bind result.
    when {
        freeServiceDevice.success() -> {
            mGetFreeDeviceResult.postValue(HsDevice().apply {
                setDeviceId(deviceId)
                HsDeviceCaches.setDeviceFreeCloudState(deviceId,channel)
                this.channel = channel
            })
        }
        else -> mNetErrorMD.postValue(freeServiceDevice.msg)
    }
}
