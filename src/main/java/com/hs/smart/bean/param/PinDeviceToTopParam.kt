/*
 * Names a device and an optional channel, which may be null.
 */
package com.hs.smart.bean.param

data class PinDeviceToTopParam(
    val device_id: String,
    val channel: Int?
)
