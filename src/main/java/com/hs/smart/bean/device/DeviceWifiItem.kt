/*
 * One Wi-Fi network entry with encryption, optional password and signal.
 */
package com.hs.smart.bean.device

data class DeviceWifiItem(
    val ssid: String,
    val encrypt: String,//加密方式：0=无加密，1=WEP，2=WPA，3=WPA2
    val pwd: String = "",
    val signal: String,//信号（0-4）
)
