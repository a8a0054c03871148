/*
 * Holds two integer flags returned for a WeChat payment result.
 */
package com.hs.smart.bean.cloud

class HsWeChatPayResult(
    val is_pay_success: Int,
    val is_immediate: Int,
)
