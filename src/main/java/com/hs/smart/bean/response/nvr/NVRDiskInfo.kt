package com.hs.smart.bean.response.nvr

import java.io.Serializable

/**
 * Serializable so that NVRDiskInfoWrapper, which holds a list of these, can serialize.
 */
data class NVRDiskInfo(
    val diskNo: Int,//硬盘号
    val deviceModel: String,//设备型号
    val capability: Int,//磁盘容量
    val freesSapce: Int,//可用容量
    val diskStatus: Int,//磁盘状态
    val temperature: Int, //磁盘温度
) : Serializable
