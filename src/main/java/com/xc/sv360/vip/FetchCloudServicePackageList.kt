/*
 * Requests a device's cloud service packages and posts either the data or the server error message
 * to the view model's LiveData.
 */
package com.xc.sv360.vip

import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.cloudservice.HsCloudService

internal suspend fun HsCloudServiceViewModel.fetchCloudServicePackageList(deviceId: String) {
    val remote = LongSeHttp.getCloudServicePackageList(deviceId).await()
    // Loading is dismissed before either branch, so success and failure both end it.
    dismissLoading()
    if (remote.success()) {
        (mCloudServicePackageListMD as MutableLiveData<HsCloudService?>).postValue(remote.data)
    } else {
        mNetErrorMD.postValue(remote.msg)
    }
}
