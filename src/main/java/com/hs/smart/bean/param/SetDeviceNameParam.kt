/*
 * Carries device_id and device_name; channel stays null unless the caller passes one.
 */
package com.hs.smart.bean.param

data class SetDeviceNameParam(
        val device_id: String,
        val device_name: String,
        val channel: Int? = null
)
