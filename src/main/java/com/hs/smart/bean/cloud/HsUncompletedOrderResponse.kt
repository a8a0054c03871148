package com.hs.smart.bean.cloud

/**
 * 获取未完成的订单
 */
class HsUncompletedOrderResponse(
    val uncompleted_orders: UncompletedOrders?,
    val subscription: Subscription?,
)
