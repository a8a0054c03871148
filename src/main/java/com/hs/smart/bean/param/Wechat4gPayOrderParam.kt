package com.hs.smart.bean.param

/**
 * 生成微信4G订单参数
 */
data class Wechat4gPayOrderParam (
    val package_id : Int,
    val iccid : String,
    val device_id : String? = null,
    val pay_config:String
)
