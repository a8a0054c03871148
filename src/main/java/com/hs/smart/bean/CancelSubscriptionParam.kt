package com.hs.smart.bean

/**
 * 取消订阅参数
 * @property contract_id Int
 * @constructor
 */
class CancelSubscriptionParam(
    val contract_id: Int
)
