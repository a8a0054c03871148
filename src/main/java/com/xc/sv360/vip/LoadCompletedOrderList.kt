/*
 * Fetches a device's type-6 orders, keeps those marked as history in the completed list and shows
 * that list.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp

internal suspend fun HsCloudServiceViewModel.loadCompletedOrderList(deviceId: String) {
    // order list type 6 is queried for completed orders
    val remote = LongSeHttp.getOrderList(deviceId, 6).await()
    dismissLoading()
    if (remote.success()) {
        // Cleared first, so a response with no list leaves it empty rather than stale.
        mCompletedOrderList?.clear()
        remote.data?.list?.forEach { order ->
            if (order.isHistory()) {
                mCompletedOrderList?.add(order)
            }
        }
        mShownOrderList.postValue(mCompletedOrderList)
    } else {
        mNetErrorMD.postValue(remote.msg)
    }
}
