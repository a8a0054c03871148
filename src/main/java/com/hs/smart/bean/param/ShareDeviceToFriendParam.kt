/*
 * Request fields for sharing one device; channels defaults to null.
 */
package com.hs.smart.bean.param

data class ShareDeviceToFriendParam(
    val device_id: String,
    val type: String,
    val name: String,
    val channels: List<Int>? = null,
)
