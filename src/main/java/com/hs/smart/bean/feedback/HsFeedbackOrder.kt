/*
 * Describes one feedback record; only type is required, and every other field defaults to null
 * when omitted.
 */
package com.hs.smart.bean.feedback

data class HsFeedbackOrder(
    val type: Int,
    val desc: String? = null,
    val device_id: String? = null,
    val contact: String? = null,
    val phone_model: String? = null,
    val content: HsFeedbackContent? = null,
    val add_time: String? = null,
    val update_time: String? = null,
    val fo_no: String? = null,
)
