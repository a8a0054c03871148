package com.hs.smart.bean.param

/**
 * 微信登录参数
 */
data class WechatLoginParam (
    val refresh_token : String,
    var consumer_type: Int = 2,
    val need_bind_account: Int? = 1,
)
