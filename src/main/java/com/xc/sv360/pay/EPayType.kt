/*
 * Payment channel selector; HsPay.init builds an implementation only for WECHAT.
 */
package com.xc.sv360.pay

enum class EPayType {
    WECHAT,
    ALIPAY,
    GOOGLE,
    UNKNOWN
}
