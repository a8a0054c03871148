package com.hs.smart.bean.param

/**
 * 获取设备分组
 */

data class GetDeviceGroupParam(
    val need_device: Boolean,
)
