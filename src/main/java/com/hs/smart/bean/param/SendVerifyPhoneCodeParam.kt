/*
 * Carries a user_name; district and country default to null, is_new to true.
 */
package com.hs.smart.bean.param

data class SendVerifyPhoneCodeParam(
        val user_name: String,
        val district: Int? = null,
        val country: String? = null,
        val is_new: Boolean = true
)
