package com.hs.smart.bean.cloud

/**
 * 获取未完成订单请求参数
 */
class HsUncompletedOrderParam(
    val device_id: String?,
    val channel: Int?,
    val csp_order_type: Int?,
)
