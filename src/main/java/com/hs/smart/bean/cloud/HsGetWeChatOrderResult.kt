/*
 * Reports whether a WeChat pay order was obtained, with a message.
 */
package com.hs.smart.bean.cloud

import com.hs.smart.bean.response.WechatPayOrder

class HsGetWeChatOrderResult(
    val success : Boolean,
    val order: WechatPayOrder?,
    val msg: String
)
