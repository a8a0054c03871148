package com.hs.smart.bean.cloud

/**
 * 待续费订阅
 */
class PendingPayment(
    val exists: Boolean?,
    val cso_id: Int?,
)
