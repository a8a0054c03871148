package com.hs.smart.bean.cloud

/**
 * A redeem code, and the device (channel) whose cloud service it is used for; without a device
 * the code is only checked.
 */
data class HsRedeemCodeParam(
    val code: String,
    val device_id: String?,
    val channel: Int? = null
)
