/*
 * Fetches the package list for each card number in turn, tags every package with its device name
 * and displayed card number, and posts the collected list once after the loop.
 */
package com.xc.sv360.vip

import com.hs.smart.bean.response.service4g.HsCommodity4GUse
import com.hs.smart.util.StringUtil
import com.hs.http.LongSeHttp

suspend fun getCarPackageBatch(
    list: List<String>,
    model: HsCloudServiceViewModel,
    permissionList: MutableList<HsCommodity4GUse>
) {
    // Requests run one after another; a failed response adds nothing, and the loop goes on to the
    // next card.
    for (it in list) {
        val iccId = StringUtil.getIccId(it.replace(" ", ""))
        val request =
            LongSeHttp.getCardPackage(
                model.getParam(
                    iccId
                )
            )
        val response = request.await()
        if (response.success()) {
            response.body?.forEach { hsCommodity4GUse ->
                hsCommodity4GUse.deviceName = model.getDeviceNameByIccId(it)
                hsCommodity4GUse.iccidShow = it
                permissionList.add(hsCommodity4GUse)
            }
        }
    }
    // The caller's list is appended to, not replaced, so anything already in it is posted too; an
    // empty input posts it unchanged.
    model.mCardPackageMD.postValue(permissionList)
}
