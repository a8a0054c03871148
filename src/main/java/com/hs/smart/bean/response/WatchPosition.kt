package com.hs.smart.bean.response

/**
 * Not a data class, so equality is by reference; only channel is mutable.
 */
class WatchPosition(
    val dp_id: String?,//dp_id (string,optional): 实际数据点id,
    val device_id: String?,//device_id (string,optional): 实际入射设备id,
    var channel: Int?,//设备通道号 ,
    val preset_no: Int?,//预置位编号 ,
    val name: String?,//预置位名称 ,
    val url: String?,//预置位图片地址 ,
    val update_time: Long?,//更新时间 ,
    val msg: String?
)
