package com.hs.smart.bean.param

/**
 * 获取设备共享好友
 */
data class GetDeviceSharedFriendsParam(
    val device_id: String?,
)
