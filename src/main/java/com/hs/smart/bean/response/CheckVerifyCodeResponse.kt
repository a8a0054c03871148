/*
 * Pairs a user name with a code string from a verify-code check.
 */
package com.hs.smart.bean.response

data class CheckVerifyCodeResponse(
        val user_name:String,
        val code:String,
)
