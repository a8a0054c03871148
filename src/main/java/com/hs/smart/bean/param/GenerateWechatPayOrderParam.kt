package com.hs.smart.bean.param

/**
 * 生成微信支付订单 入参
 */

data class GenerateWechatPayOrderParam(
    val c_id: Int,  //套餐ID
    val iot_id: String,  //设备IOTID
    val immediate: Boolean  //是否立即到账
)
