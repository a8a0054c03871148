/*
 * Pairs cate_name with a list of device ids; both are required and non-null.
 */
package com.hs.smart.bean.param

data class AddDeviceGroupParam(
    val cate_name: String,
    val device_ids: List<String>
)
