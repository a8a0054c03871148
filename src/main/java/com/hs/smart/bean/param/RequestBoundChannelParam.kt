/*
 * Names a nullable device id along with page and size Int values.
 */
package com.hs.smart.bean.param

data class RequestBoundChannelParam(
    val device_id: String?,
    val page: Int,
    val size: Int,
)
