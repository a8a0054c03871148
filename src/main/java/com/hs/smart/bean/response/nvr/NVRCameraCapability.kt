package com.hs.smart.bean.response.nvr

/**
 * Each flag is an Int where 1 means supported and 0 unsupported.
 */
data class NVRCameraCapability(
    /**
     * 是否支持获取码流编码方式（0：不支持  1：支持）
     */
    var supportEncode: Int,
    /**
     * 是否支持WDR（0：不支持  1：支持）
     */
    var supportWdr: Int,
    /**
     * 是否支持宠物侦测（0：不支持  1：支持）
     */
    var supportPetDetection: Int
)
