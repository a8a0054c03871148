package com.hs.smart.bean.param

/**
 * 检测设备是否在线
 */
data class CheckDeviceOnLineStatusParam(
    val device_id: String
)
