/*
 * Carries the nullable device_id and am_id for a device message query.
 */
package com.hs.smart.bean.param

class GetDeviceMessageParam(
    /**
     * 设备部分外部id
     */
    val device_id: String?,
    /**
     * 设备部分内部渠道id
     */
    val am_id: String?,
)
