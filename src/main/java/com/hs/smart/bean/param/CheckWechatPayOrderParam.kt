package com.hs.smart.bean.param

/**
 * 确认微信支付订单
 */
data class CheckWechatPayOrderParam(
    val order_id: Int,
    val status: Int?,
    // order_type：0 - 购买云存储空间，2 - 家庭省电模式，3 - 购买AI帧数，4 - 购买流量，5 - 续费云番
    val order_type: Int?
)
