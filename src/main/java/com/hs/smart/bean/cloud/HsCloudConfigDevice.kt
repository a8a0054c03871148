/*
 * Pairs a device id and channel with a mutable life_cycle, and iot_id defaults to null.
 */
package com.hs.smart.bean.cloud

class HsCloudConfigDevice(
    val device_id: String?,
    var life_cycle: Int?,
    val channel: Int?,
    val iot_id: String? = null,
) {
}
