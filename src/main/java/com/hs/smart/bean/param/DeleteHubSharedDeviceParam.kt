/*
 * Carries several utr ids plus device and channel, all defaulting to null.
 */
package com.hs.smart.bean.param

data class DeleteHubSharedDeviceParam(
    val utr_ids: List<String>? = null,
    val device_id: String? = null,
    val channel: Int? = null
)
