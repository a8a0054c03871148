/*
 * Carries an integer is_register flag and a success flag that can be reassigned.
 */
package com.hs.smart.bean.response

class ResponseSendVerifyCode(
    val is_register: Int,
    var success: Boolean
)
