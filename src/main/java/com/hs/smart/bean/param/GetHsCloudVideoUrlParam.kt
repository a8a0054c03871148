package com.hs.smart.bean.param

/**
 * 获取设备录像的URL
 */
data class GetHsCloudVideoUrlParam(
    val device_id: String,
    val am_id:String
)
