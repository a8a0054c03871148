package com.hs.smart.bean.param

/**
 * 获取APP最新版本信息
 */
data class GetAppVersionInfoParam(
    /**
     * APP类型: ANDROID、IOS
     */
    val app_type: String = "ANDROID"
)
