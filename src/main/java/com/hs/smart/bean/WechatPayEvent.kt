package com.hs.smart.bean

/**
 * Codes match WechatAuthEvent, so both results can be handled the same way.
 */
data class WechatPayEvent(
    // 0 成功 , 2 取消 , 1 --失败,
    val code: Int,
)
