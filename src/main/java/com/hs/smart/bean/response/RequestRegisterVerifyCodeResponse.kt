/*
 * Holds a session id and a session name as one immutable value.
 */
package com.hs.smart.bean.response

data class RequestRegisterVerifyCodeResponse(val session_id: String, val session_name: String)
