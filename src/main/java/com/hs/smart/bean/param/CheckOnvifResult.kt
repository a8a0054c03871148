package com.hs.smart.bean.param

/**
 * 检测是否支持ONVIF
 */
data class CheckOnvifResult(
   val result: Int?
)
