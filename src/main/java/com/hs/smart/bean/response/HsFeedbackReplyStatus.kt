/*
 * Carries a single boolean telling whether any reply exists.
 */
package com.hs.smart.bean.response

data class HsFeedbackReplyStatus(val have_reply: Boolean)
