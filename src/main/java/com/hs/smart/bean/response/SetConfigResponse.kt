/*
 * Carries a success flag and message, plus optional commit data and display flags.
 */
package com.hs.smart.bean.response

class SetConfigResponse(
    val success: Boolean,
    val msg: String,
    val commitData: Any? = null,
    val onOff: Boolean? = false,
    val showSuccessToast: Boolean? = null
)
