/*
 * Creates a WeChat payment order for a cloud-service package and device, then posts the returned
 * order or the server's error message.
 */
package com.xc.sv360.vip

import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.WechatPayOrder
import com.hs.smart.log.LogUtils

suspend fun generateWechatOrder(
    cloudServicePackageId: Int,
    deviceId: String,
    model: HsCloudServiceViewModel
) {
    val request =
        LongSeHttp.generateWechatPayOrder(
            cloudServicePackageId, deviceId, true
        )
    val response = request.await()
    // Loading is cleared before either result is posted.
    model.dismissLoading()
    if (response.success()) {
        val data = response.data
        // data can be null even on success; the log line uses a safe call, and the posted live
        // data holds a nullable WechatPayOrder.
        LogUtils.d("创建微信订单成功，订单id：${data?.prepay_id}")
        (model.mWechatOrderMD as MutableLiveData<WechatPayOrder?>).postValue(response.data)
    } else {
        model.mNetErrorMD.postValue(response.msg)
    }
}
