/*
 * Supplies the coroutine body that looks up a device's 4G car type by its SIM iccid, then posts
 * either the result or the error message.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.service4g.HsCarType
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.get4gCarType launches.
 */
fun get4gCarTypeTask(deviceBean: HsDevice, viewModel: MainActivityViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.get4gCarTypeRequest(deviceBean) }

private suspend fun MainActivityViewModel.get4gCarTypeRequest(deviceBean: HsDevice) {
    // A device without an iccid returns before loading is shown, so nothing is posted.
    val iccid = deviceBean.device_info_extend?.iccid ?: return
    showLoading()
    val response = LongSeHttp.get4gCarType(iccid).await()
    when {
        response.success() -> mCarTypeMD.postValue(HsCarType(iccid, response.data?.source, response.data?.url, deviceBean.getDeviceId())) //返回iccid字段,用于校验是否为当前设备的异步返回
        else -> mNetErrorMD.postValue(response.msg)
    }
    dismissLoading()
}
