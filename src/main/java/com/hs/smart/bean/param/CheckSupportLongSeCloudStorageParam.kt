package com.hs.smart.bean.param

/**
 * 获取是否支持长时回看云存储
 */
data class CheckSupportLongSeCloudStorageParam(
   val iot_id: String
)
