/*
 * Holds an email address together with a session id and session name.
 */
package com.hs.smart.bean.response

data class RequestResetPwdVerifyCodeResponse(
    val email_addr: String,
    val session_id: String,
    val session_name: String
)
