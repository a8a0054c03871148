/*
 * Immutable holder for one feedback entry's text, pictures, contact string, type, time and id.
 */
package com.hs.smart.bean.response

data class HsFeedbackRecord(
    val message: String,
    val pic: List<String>,
    val connection: String,
    val type: Int,
    val add_time: Int,
    val fb_id: String
)
