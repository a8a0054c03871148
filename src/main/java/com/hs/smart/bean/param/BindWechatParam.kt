package com.hs.smart.bean.param

/**
 * 账号绑定Wechat(证书方式)
 */
data class BindWechatParam(
    val refresh_token: String
)
