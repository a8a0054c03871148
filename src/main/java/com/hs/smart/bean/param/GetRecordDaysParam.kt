/*
 * Holds device, time, zone offset and flag fields, all required; channels may be null.
 */
package com.hs.smart.bean.param

data class GetRecordDaysParam(
    val device_id: String,
    val search_time: Int,
    val time_zone_offset: Int,
    val is_alarm_message: Int,
    val type: Int,
    val channels: MutableList<Int>?,
)
