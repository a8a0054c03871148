/*
 * Bundles a ControlParam with device id, command and channel; channel_id and pwd_encrypt are var,
 * so they can be changed after construction.
 */
package com.hs.smart.bean.common

data class HsDeviceRequestCommonParam<DATA>(
    val controlParam: ControlParam<DATA>,
    val channel: Int?,
    val device_id: String,
    val cmd: String,
    var channel_id: Int? = null,
    val dev_username: String = "",
    val dev_passwd: String = "",
    var pwd_encrypt: Int = 0
)
