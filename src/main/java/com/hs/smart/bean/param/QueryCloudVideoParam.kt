/*
 * Holds an iot_id together with begin and end times as Int values.
 */
package com.hs.smart.bean.param

data class QueryCloudVideoParam(
    val iot_id: String,
    val begin_time: Int,
    val end_time: Int,
)
