/*
 * Creates a WeChat payment order for a 4G package, built from a card number, and posts the
 * returned order data.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp
import com.hs.smart.util.StringUtil

suspend fun generate4gWeChatOrder(
    iccIdInput: String,
    deviceId: String?,
    cloudServicePackageId: Int,
    model: HsCloudServiceViewModel
) {
    // All spaces are removed from the typed card number before it goes to StringUtil.getIccId.
    val iccId = StringUtil.getIccId(iccIdInput.replace(" ", ""))
    val request = LongSeHttp.generateWechat4gPayOrder(
        deviceId, cloudServicePackageId,
        iccId, ""
    )
    val response = request.await()
    // Only the failure path dismisses loading here; on success the loading state is left as it is.
    if (response.success()) {
        model.mWechat4gOrderMD.postValue(response.data)
    } else {
        model.dismissLoading()
        model.mNetErrorMD.postValue(response.msg)
    }
}
