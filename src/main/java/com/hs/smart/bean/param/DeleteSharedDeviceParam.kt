/*
 * Carries a required utr id; device id and channel default to null.
 */
package com.hs.smart.bean.param

data class DeleteSharedDeviceParam(
    val utr_id: String,
    val device_id: String? = null,
    val channel: Int? = null
)
