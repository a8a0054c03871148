/*
 * Carries a shared device's ids and channel, each nullable with no default.
 */
package com.hs.smart.bean.param

data class DeleteDeviceSharedByFriendParam(
    val utr_id: String?,
    val device_id: String?,
    val channel: Int?
)
