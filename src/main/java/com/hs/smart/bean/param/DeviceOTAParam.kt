/*
 * Carries a required device id and a nullable channel with no default.
 */
package com.hs.smart.bean.param

data class DeviceOTAParam(
    val device_id: String,
    val channel: Int?
)
