/*
 * Holds two counts, an optional device model and optional per-channel permission lists.
 */
package com.hs.smart.bean.response

data class ShareDeviceResponse(
    val friend_nun: Int,
    val channel_num: Int,
    val device_model: String?,
    val permission_list: List<ShareDeviceChannel>?
)
