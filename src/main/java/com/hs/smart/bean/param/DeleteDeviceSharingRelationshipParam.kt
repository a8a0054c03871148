package com.hs.smart.bean.param

/**
 * 删除设备共享
 */
data class DeleteDeviceSharingRelationshipParam(
    val device_id: String,
    val channel: Int
)
