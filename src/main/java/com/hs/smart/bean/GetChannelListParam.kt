package com.hs.smart.bean

/**
 * 获取设备通道列表入参
 *
 * @property device_id String? 设备ID
 * @property channel Int? 通道号
 * @constructor
 */
data class GetChannelListParam(
    val device_id: String?,
    val channel: Int? = null,
)
