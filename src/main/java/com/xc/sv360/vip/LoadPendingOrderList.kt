/*
 * Fetches a device's type-3 orders, keeps those marked as pending in the pending list and shows
 * that list.
 */
package com.xc.sv360.vip

import com.hs.http.LongSeHttp

internal suspend fun HsCloudServiceViewModel.loadPendingOrderList(deviceId: String) {
    // order list type 3 is queried for pending orders
    val remote = LongSeHttp.getOrderList(deviceId, 3).await()
    dismissLoading()
    if (remote.success()) {
        mPendingOrderList?.clear()
        remote.data?.list?.forEach { order ->
            if (order.isPending()) {
                mPendingOrderList?.add(order)
            }
        }
        // The completed loader posts to the same LiveData, so whichever response arrives last
        // decides which list is shown.
        mShownOrderList.postValue(mPendingOrderList)
    } else {
        mNetErrorMD.postValue(remote.msg)
    }
}
