package com.hs.smart.bean.response.cloudservice

/**
 * Not a data class, so instances compare by identity, not field values.
 */
class HsCloudSupportEffect(
    /**
     * 是否支持基础效果 0-不支持，1-支持
     */
    val basic: Int,
    /**
     * 是否支持高级安全计划（AI截图） 0-不支持，1-支持
     */
    val senior: Int
)
