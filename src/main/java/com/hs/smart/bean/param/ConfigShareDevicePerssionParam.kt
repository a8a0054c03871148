package com.hs.smart.bean.param

/**
 * 配置共享设备权限和可见性
 */
data class ConfigShareDevicePerssionParam(
    val utr_id: String,
    val permission: List<String>
)
