/*
 * Fetches order info by id and posts the data to the package info live data, or the message to the
 * error live data, then dismisses loading.
 */
package com.xc.sv360.vip.version2.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hs.http.LongSeHttp

internal class PayOrderInfoRequest(
    private val id: Int,
    private val viewModel: HsCloudServiceViewModelV2
) {
    suspend fun execute() {
        val result = LongSeHttp.getOrderInfo(id).await()
        if (result.success()) {
            (viewModel.mPackageInfoMD as MutableLiveData).postValue(result.data)
        } else {
            viewModel.mNetErrorMD.postValue(result.msg)
        }
        viewModel.dismissLoading()
    }
}
