package com.hs.smart.bean.param

/**
 * 判断短信验证码是否正确
 */
data class CheckVerifyCodeParam(
    val user_name: String,
    val code: String
)
