package com.hs.smart.bean.param

/**
 * 设备解绑请求参数
 */
data class UnbindDeviceParam(
    val device_id: String,
    val channels: List<Int>? = null
)
