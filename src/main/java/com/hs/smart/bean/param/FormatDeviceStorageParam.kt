package com.hs.smart.bean.param

/**
 * 格式化设备存储空间入参
 */
data class FormatDeviceStorageParam(
    /**
     * 存储空间所在的卡槽序号，整型
     */
    var deviceIdx: Int? = null
)
