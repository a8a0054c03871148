package com.hs.smart.bean.param

import com.hs.smart.bean.device.DeviceWifiItem

/**
 * @param wifiList WiFi列表
 */
data class WiFiListWrapper(
    val wifiList: List<DeviceWifiItem>,
)
