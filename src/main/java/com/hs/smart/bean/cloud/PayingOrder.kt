package com.hs.smart.bean.cloud

/**
 * 支付中约订单
 */
class PayingOrder(
    val cso_id: Int?
)
