/*
 * Supplies the coroutine body that fetches free package info for a device channel, then posts it
 * or the error message.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.getFreeData launches.
 */
fun getFreeDataTask(deviceId: String?, channel: Int?, viewModel: MainActivityViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.requestFreeData(deviceId, channel) }

private suspend fun MainActivityViewModel.requestFreeData(deviceId: String?,channel:Int?){
    val freePackageInfo = LongSeHttp.getFreePackageInfo(deviceId,channel).await()
    dismissLoading()
    when {
        freePackageInfo.success() -> {
            // The requested id and channel are stamped onto the result. A null free_package_info
            // skips this, but the data is still posted.
            freePackageInfo.data?.free_package_info?.device_id = deviceId
            freePackageInfo.data?.free_package_info?.channel = channel
            mFreeDateMD.postValue(freePackageInfo.data)
        }
        else -> mNetErrorMD.postValue(freePackageInfo.msg)
    }

}
