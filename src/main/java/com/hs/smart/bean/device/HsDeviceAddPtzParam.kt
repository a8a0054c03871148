package com.hs.smart.bean.device

/**
 * 设置预置点参数
 */
data class HsDeviceAddPtzParam(
        /**
         * 预置点编号
         */
        val presetNo: Int?,

        /**
         * 设备来源 (主机 或 ipc)
         */
        val channel: Int?,
)
