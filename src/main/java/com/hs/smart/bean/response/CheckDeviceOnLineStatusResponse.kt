/*
 * Holds a device's online status as a single integer value.
 */
package com.hs.smart.bean.response

data class CheckDeviceOnLineStatusResponse(
        val status:Int,
)
