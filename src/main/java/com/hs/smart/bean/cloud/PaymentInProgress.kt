package com.hs.smart.bean.cloud

/**
 * 未完成订阅
 */
class PaymentInProgress(
    val exists: Boolean?,
    val cso_id: Int?,
)
