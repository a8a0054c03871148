package com.hs.smart.bean.param

/**
 * 同步设备时间
 */
data class SyncDeviceTime(val timestamp: Long)
