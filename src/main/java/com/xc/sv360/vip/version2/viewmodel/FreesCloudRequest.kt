/*
 * Claims a free cloud service for one device channel, then re-reads that device. It updates the
 * shared device cache and reports the outcome through the view model's live data. The device
 * re-read runs whatever the claim returned. Loading is dismissed before either outcome is posted.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches

import kotlinx.coroutines.delay

internal class FreesCloudRequest(
    private val deviceId: String,
    private val channel: Int?,
    private val viewModel: HsCloudServiceViewModelV2
) {
    suspend fun execute() {
        val freeResult = LongSeHttp.getFreeServiceDevice(deviceId, channel).await()
        delay(500)
        // A null or negative channel is sent as false with no channel, while channel 2 is sent as
        // true with 2.
        val result = LongSeHttp.getDeviceById(
            deviceId, channel != null && channel >= 0,
            if (channel != null && channel >= 0) channel else null
        ).await()
        (result.data as HsDevice?)?.apply {
            if (cloud_replay == 1) {
                HsDeviceCaches.setDeviceCloudState(
                    this@FreesCloudRequest.deviceId,
                    this@FreesCloudRequest.channel, true
                )
            }
        }
        viewModel.dismissLoading()
        if (freeResult.success()) {
            // The posted device is a new object holding only the id and channel, not the device
            // fetched above.
            HsDevice().apply {
                setDeviceId(this@FreesCloudRequest.deviceId)
                HsDeviceCaches.setDeviceFreeCloudState(
                    this@FreesCloudRequest.deviceId,
                    this@FreesCloudRequest.channel
                )
                this.channel = this@FreesCloudRequest.channel
            }.apply {
                viewModel.mGetFreeDeviceResult.postValue(this)
            }
        } else {
            viewModel.mNetErrorMD.postValue(freeResult.msg)
        }
    }
}
