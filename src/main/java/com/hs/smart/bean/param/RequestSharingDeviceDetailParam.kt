/*
 * Holds a device_id and channel pair as one immutable data-class value.
 */
package com.hs.smart.bean.param

data class RequestSharingDeviceDetailParam(
        val device_id: String,
        val channel: Int
)
