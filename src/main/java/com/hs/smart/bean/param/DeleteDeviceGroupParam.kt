package com.hs.smart.bean.param

/**
 * 删除设备分组ID
 */
data class DeleteDeviceGroupParam(
    val cate_id: String,
)
