/*
 * Requests a device's current cloud service order and posts either it or the server error message
 * to the view model's LiveData.
 */
package com.xc.sv360.vip

import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.cloudservice.HsCloudServiceOrder

internal suspend fun HsCloudServiceViewModel.fetchCurrentOrder(deviceId: String) {
    val remote = LongSeHttp.getCurrentOrder(deviceId).await()
    dismissLoading()
    if (remote.success()) {
        (mCurrentServiceOrder as MutableLiveData<HsCloudServiceOrder?>).postValue(remote.data)
    } else {
        mNetErrorMD.postValue(remote.msg)
    }
}
