package com.hs.smart.bean.device

/**
 * 设备 更新 配置 包装类
 */
data class HsDeviceConfigWrapper(
    var device_id: String? = null,
    val config: HsDeviceConfig?
)
