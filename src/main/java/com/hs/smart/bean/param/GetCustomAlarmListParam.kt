package com.hs.smart.bean.param

/**
 * 获取设备的预警信息 入参
 */

data class GetCustomAlarmListParam(
    val device_id: String,
    val channel: Int?,
)
