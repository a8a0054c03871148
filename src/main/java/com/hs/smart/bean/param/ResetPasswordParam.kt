/*
 * Plain class, so equality is by reference; password and confirm_password are not compared here.
 */
package com.hs.smart.bean.param

class ResetPasswordParam(
        val user_name: String,
        val password: String,
        val confirm_password: String,
        val session_id: String,
        val code: String
)
