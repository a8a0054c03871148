package com.hs.smart.bean.device

/**
 * 多选包装类
 */
data class HsChannelSelectWrapper(
    var selected: Boolean = false,
    val hsDevice: HsDevice
)
