package com.hs.smart.bean.cloud

/**
 * 我的订阅所有数据
 */
class HsSubscriptionResponse(
    val list: List<HsCloudSubscriptionService>?,
)
