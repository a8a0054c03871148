package com.hs.smart.bean.param

/**
 *
 * 获取设备简要信息
 */
data class GetDeviceSimpleInfoParam(
    //检查条件：0关键字，1目标设备ID
    val check_type: Int,
    val device_id: String,
)
