/*
 * Fetches the 4G card type for a device's ICCID and posts it together with the device id, or posts
 * the error message.
 */
package com.mellaza.longsevideo.viewmodel

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.service4g.HsCarType

suspend fun BaseLiveViewModel.get4gCarType(deviceBean: HsDevice) {
    // Returns silently, before any loading is shown, when the extended info or ICCID is missing.
    val deviceInfoExtend = deviceBean.device_info_extend ?: return
    val iccid = deviceInfoExtend.iccid ?: return
    showLoading()
    val result = LongSeHttp.get4gCarType(iccid).await()
    if (result.success()) {
        val carType = result.data
        val deviceCarType = HsCarType(iccid, carType?.source, result.data?.url, deviceBean.getDeviceId())
        mCarTypeMD.postValue(deviceCarType)
    } else {
        mNetErrorMD.postValue(result.msg)
    }
    dismissLoading()
}
