/*
 * Carries device_id, cate_id and device_name, all required and non-null, with no defaults.
 */
package com.hs.smart.bean.param

data class Bind4gDeviceParam(
    val device_id: String,
    val cate_id: Int,
    val device_name: String
)
