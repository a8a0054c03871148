package com.hs.smart.bean

/**
 * Same code mapping as WechatPayEvent: 0 success, 1 error, 2 cancel.
 */
data class WechatAuthEvent(
    // 0: sucess, 1: err, 2:cancel
    val code: Int,
    val authCode: String
)
