/*
 * Holds whether an account is registered, as the integer is_register.
 */
package com.hs.smart.bean.response

data class CheckAccountRegisterStatusResponse(
        val is_register:Int,
)
