package com.hs.smart.bean.param

/**
 * bit用户登录（微信账号登录）参数
 */
data class BitVersionLoginParam(
    val open_id: String,
    val session_id: String,
    val country: String,
    val nickname: String,
    val user_image: String,
    val is_web: Boolean = false,
    val host_for_bv_app: String
)
