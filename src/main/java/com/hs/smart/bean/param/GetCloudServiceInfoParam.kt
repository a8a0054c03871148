package com.hs.smart.bean.param

/**
 * 获取云服务
 */

data class GetCloudServiceInfoParam(
    val iot_id: String,  //设备IOTID
)
