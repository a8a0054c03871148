/*
 * Deletes the cloud videos of the given items on the server. On success it removes the items from
 * the list, or, in message mode, keeps them and sets their have_videotape flag to 0. It then posts
 * the list and the deleted items.
 */
package com.hs.cloud.cloudvideo

import com.hs.http.LongSeHttp
import com.hs.smart.bean.response.HsCloudVideoListItem

suspend fun HsCloudVideoViewModel.deleteCloudVideoRequest(msgList: List<HsCloudVideoListItem>) {
    val msg_ids = msgList.map { it.am_id ?: "" }.toTypedArray()
    val response = LongSeHttp.deleteCloudVideo(mDeviceId!!, msg_ids).await()
    if (response.success()) {
        val loadedPlanList =
            mOriginalMessageListMD.value?.toMutableList() ?: mutableListOf()
        if (!isMessage) {
            loadedPlanList.removeAll(msgList)
        } else {
            // Messages stay in the list; only their video flag is cleared
            mOriginalMessageListMD.value?.forEach { item ->
                msgList.forEach {
                    if (item.am_id == it.am_id) {
                        item.have_videotape = 0
                    }
                }
            }
        }

        // The copy holds the same item objects, so in message mode the posted list shows the
        // cleared flags.
        mOriginalMessageListMD.postValue(loadedPlanList)
        mDeletedCloudVideoListMD.postValue(msgList)
        dismissLoading()
    } else {
        mNetErrorMD.postValue(response.msg)
    }
}
