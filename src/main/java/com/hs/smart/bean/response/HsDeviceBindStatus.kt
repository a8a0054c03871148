package com.hs.smart.bean.response

/**
 * 设备绑定状态信息
 */
data class HsDeviceBindStatus(
    val bind_status: Int?,
    val device_id: String?
)
