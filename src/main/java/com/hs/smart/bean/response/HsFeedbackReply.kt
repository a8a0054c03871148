/*
 * Holds one reply, where missing fields default to empty text or zero.
 */
package com.hs.smart.bean.response

data class HsFeedbackReply(
    val title: String = "",
    val content: String = "",
    val add_time: Int = 0,
)
