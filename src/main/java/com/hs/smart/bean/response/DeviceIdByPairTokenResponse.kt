/*
 * Carries the single device id returned for a pairing token.
 */
package com.hs.smart.bean.response

data class DeviceIdByPairTokenResponse(
    //设备Id
    val device_id: String
)
