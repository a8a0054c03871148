/*
 * Wraps a mutable list of device id strings as its only field.
 */
package com.hs.smart.bean.param

data class GetRecentlyAlarmMessageParam(
    val device_ids: MutableList<String>
)
