package com.hs.smart.bean.param

/**
 * 校验旧密码参数
 */
data class VerifyOldPasswordParam (
    val  pwd: String
)
