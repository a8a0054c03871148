/*
 * Holds one feedback entry from a list, with its content, timestamps and a status that can be
 * changed after parsing.
 */
package com.hs.smart.bean.response

import com.hs.smart.bean.feedback.HsFeedbackContent

data class HsFeedbackListItem(
    val type: Int,
    val desc: String,
    val device_id: String,
    val contact: String?,
    val phone_model: String,
    val content: HsFeedbackContent,
    val add_time: String?,
    val update_time: String?,
    val fo_no: String?,
    var status: String?,
    val notify: Int?,
) {
    /**
     * A contact counts as present only when it is neither null nor empty.
     */
    fun hasPhone() = !contact.isNullOrEmpty()
}
