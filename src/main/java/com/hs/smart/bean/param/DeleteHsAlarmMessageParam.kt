package com.hs.smart.bean.param

/**
 * 删除告警消息
 */
data class DeleteHsAlarmMessageParam(
    val device_id: String,
    val am_ids: Array<String>
)
