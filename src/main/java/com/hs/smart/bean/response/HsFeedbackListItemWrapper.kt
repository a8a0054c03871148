/*
 * Wraps a nullable list of feedback entries from one response.
 */
package com.hs.smart.bean.response

data class HsFeedbackListItemWrapper(
    val list: List<HsFeedbackListItem>?
)
