/*
 * Looks up the vehicle type for a 4G card and posts it, showing loading before the request and
 * dismissing it afterwards.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.service4g.HsCarType

suspend fun get4gCarType(iccid: String, model: HsCloudServiceViewModel) {
    model.showLoading()
    val request = LongSeHttp.get4gCarType(iccid)
    val response = request.await()
    if (response.success()) {
        // The iccid passed in is kept as given; missing response data yields a null source and
        // url.
        val hsCarType = HsCarType(iccid, response.data?.source, response.data?.url, null)
        model.mCarTypeMD.postValue(hsCarType)
    } else {
        model.mNetErrorMD.postValue(response.msg)
    }
    // Runs after both branches, so loading is dismissed on failure as well.
    model.dismissLoading()
}
