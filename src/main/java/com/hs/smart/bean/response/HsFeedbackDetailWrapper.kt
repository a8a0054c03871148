/*
 * Wraps a single feedback detail, which stays null when none is given.
 */
package com.hs.smart.bean.response

data class HsFeedbackDetailWrapper(
    val feedback: HsFeedbackDetail?,
)
