/*
 * Pairs a nullable device_id with a nullable channel, and neither has a default.
 */
package com.hs.smart.bean.param

data class GetPresetPointListParam(
    val device_id: String?,
    val channel: Int?
)
