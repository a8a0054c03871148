package com.hs.smart.bean.param

/**
 * 用户忘记密码（添个验证码验证）
 */
data class ChangePasswordParam(
    val code: Int,
    val pwd: String
)
