/*
 * One feedback message with its sender details; the derived properties read user_id and
 * content.text again on every access.
 */
package com.hs.smart.bean.feedback

data class HsFeedbackCommunicates(
    val user_id: String,
    val content: HsFeedbackContent,
    val add_time: String,
    val nick_name: String,
    val avatar_url: String,
    val name_encode: String,
    val sys_user_name: String,
    val sys_user_header_img: String,
) {

    /**
     * 是否是客服
     */
    val isCustomer: Boolean
        get() = user_id.isEmpty()

    /**
     * 获取当前消息的内容
     */
    val contentText: String
        get() = content.text

    /**
     * 是否包含内容
     */
    fun hasContent(): Boolean {
        // Only an empty string counts as no content; text made only of spaces still counts.
        return content.text.isNotEmpty()
    }
}
