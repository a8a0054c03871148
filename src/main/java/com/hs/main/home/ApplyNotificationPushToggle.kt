/*
 * Sends a device's notification push setting to the server and applies the result: the task awaits
 * the reply, hides loading and posts the success flag, then posts the server message on failure or
 * updates the cache and the device's extended info on success.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.util.HsDeviceCaches
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.toggleNotificationPush launches.
 */
fun toggleNotificationPushTask(
    deviceBean: HsDevice,
    checked: Boolean,
    viewModel: MainActivityViewModel
): suspend CoroutineScope.() -> Unit = { viewModel.applyNotificationPushToggle(deviceBean, checked) }

/**
 * 应用消息推送开关
 */
internal suspend fun MainActivityViewModel.applyNotificationPushToggle(
    deviceBean: HsDevice,
    checked: Boolean
) {
    val iotId = deviceBean.getDeviceId()!!
    val response = LongSeHttp.toggleNotificationPus(
        iotId,
        deviceBean.channel,
        null,
        checked
    ).await()
    dismissLoading()
    mToggleNotificationPushResult.postValue(response.success())
    if (!response.success()) {
        mNetErrorMD.postValue(response.msg)
    } else {
        // The cache stores 0 for enabled and 1 for disabled, the reverse of message_push_enable on
        // the next line.
        HsDeviceCaches.setMessageNotificationType(deviceBean.getDeviceId(), if (checked) 0 else 1)
        deviceBean.device_info_extend?.message_push_enable = if (checked) 1 else 0
    }
}
