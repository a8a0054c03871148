/*
 * Deletes the selected alarm messages on the server and, on success, removes them from the shown
 * message list and publishes them as deleted.
 */
package com.hs.cloud.cloudvideo

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.HsCloudVideoListItem

suspend fun HsCloudVideoViewModel.deleteAlarmMessageRequest(msgSet: MutableSet<HsCloudVideoListItem>) {
    // This copy is taken before the set is cleared below, so the list posted as deleted still
    // holds the items.
    val deletedDate = msgSet.toMutableList()
    val msg_ids = deletedDate.map { it.am_id ?: "" }.toTypedArray()
    val response = LongSeHttp.deleteAlarmMessage(mDeviceId!!, msg_ids).await()
    if (response.success()) {
        val loadedPlanList =
            mOriginalMessageListMD.value?.toMutableList() ?: mutableListOf()
        loadedPlanList.removeAll(deletedDate)
        msgSet.clear()
        mOriginalMessageListMD.postValue(loadedPlanList)
        mDeletedCloudVideoListMD.postValue(deletedDate)
        dismissLoading()
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
