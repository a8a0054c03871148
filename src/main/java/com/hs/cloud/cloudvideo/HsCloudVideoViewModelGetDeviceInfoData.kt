package com.hs.cloud.cloudvideo

import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice

suspend fun HsCloudVideoViewModel.deviceInfoDataRequest(
    deviceId: String?,
    isSmartHubChannel: Boolean?,
    channel: Int?
) {
    val response = LongSeHttp.getDeviceById(deviceId, isSmartHubChannel, channel).await()
    // On failure deviceInfoLiveData keeps its old value and only the error text is posted.
    if (response.success()) {
        (deviceInfoLiveData as MutableLiveData<HsDevice?>).postValue(response.data)
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
