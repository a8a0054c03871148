/*
 * Detail of one feedback entry: message, picture and video lists, contact, device and an optional
 * reply, with type the only non-nullable field.
 */
package com.hs.smart.bean.response

data class HsFeedbackDetail(
    val fb_id: String?,
    val type: Int,
    val message: String?,
    val pic_urls: List<String>?,
    val pic_list: List<String>?,
    val video_urls: List<String>?,
    val video_list: List<String>?,
    val connection: String?,
    val device_id: String?,
    val add_time: Int?,
    val reply: HsFeedbackReply?,
    val device_name: String?
)
