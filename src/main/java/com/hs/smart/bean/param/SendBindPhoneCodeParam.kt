/*
 * Carries a phone; country defaults to null, is_new to true, type to 1.
 */
package com.hs.smart.bean.param

data class SendBindPhoneCodeParam(
        val phone: String,
        val country: String? = null,
        val is_new: Boolean = true,
        val type: Int = 1
)
