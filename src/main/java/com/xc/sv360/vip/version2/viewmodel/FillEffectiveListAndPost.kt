/*
 * Loads a device's effective order list and dismisses loading before handling the result. On
 * success it posts the whole response, then the enabled or disabled package list chosen by
 * fillDeviceOrderType, then the free package info. On failure it posts an empty shown list and the
 * server message.
 */
package com.xc.sv360.vip.version2.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.cloud.HsFreeCloudData

suspend fun HsCloudServiceViewModelV2.fillEffectiveListAndPost(deviceId: String?, channel: Int?) {
    val response = LongSeHttp.getEffectiveDeviceOrderList(deviceId, channel).await()
    dismissLoading()
    if (response.success()) {
        mDeviceEffectiveOrderMD.postValue(response.data)
        // type 1 shows the enabled packages, any other type the disabled ones
        when (fillDeviceOrderType) {
            1 -> {
                mDeviceShowEffectiveOrderMd.postValue(response.data?.enable_package_list?.toMutableList())
            }
            else -> {
                mDeviceShowEffectiveOrderMd.postValue(response.data?.disable_package_list?.toMutableList())
            }
        }

        // When no free package info is returned, a HsFreeCloudData with all eight fields null is
        // posted, so observers still get a non-null object.
        mDeviceFreePackageMd.postValue(
            response.data?.free_package_info ?: HsFreeCloudData(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
    } else {
        // An empty list is posted so the shown packages reset rather than keep earlier values.
        mDeviceShowEffectiveOrderMd.postValue(ArrayList())
        mNetErrorMD.postValue(response.msg)
    }

}
