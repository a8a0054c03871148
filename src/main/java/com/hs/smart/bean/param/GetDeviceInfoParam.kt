package com.hs.smart.bean.param

/**
 *
 * 设备递交一个 / 多个设备的信息接口
 */
data class GetDeviceInfoParam(
    val device_id: String?,
    val channel: Int? = null,
)
