/*
 * Battery detail query fields: device id, channel and a type string, all nullable.
 */
package com.hs.smart.bean.device.config.aov

class BatteryDetailParam(
    val device_id: String?,
    val channel: Int?,
    val type: String?
)
