/*
 * Carries an iot_id, a slot time and a nullable record type, and as a plain class it gets no
 * generated equals or toString.
 */
package com.hs.smart.bean.param

class QueryCloudVideoM3U8AddressParam(
    val iot_id: String,
    val real_slot_time: Int,
    val record_type: Int?,
)
