/*
 * Feedback submission fields: fo_no and content, both nullable.
 */
package com.hs.smart.bean.feedback

data class HsAddFeedbackParam(val fo_no: String?, val content: HsFeedbackContent?) {}
