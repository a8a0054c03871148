/*
 * Carries a user_name; is_new defaults to true when the caller omits it.
 */
package com.hs.smart.bean.param

data class SendVerifyCodeParam(
        val user_name: String,
        val is_new: Boolean = true
)
