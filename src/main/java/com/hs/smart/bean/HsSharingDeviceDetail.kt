package com.hs.smart.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 共享设备详情
 */
@Parcelize
data class HsSharingDeviceDetail(
    val device_id: String,
    val channel: Int,
    var share_num: Int,
    val max_share_num: Int,
    val friend_list: List<HsFriendOfSharingDevice>
) : Parcelable
