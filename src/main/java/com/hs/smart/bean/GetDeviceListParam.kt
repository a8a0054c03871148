package com.hs.smart.bean

/**
 * 获取设备列表入参
 * @property page Int
 * @property size Int
 * @constructor
 */
data class GetDeviceListParam(
    val page: Int,
    val size: Int
)
