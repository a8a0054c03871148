package com.hs.smart.bean.param

/**
 * 生成设备分享二维码入参
 *
 * @property device_list 设备列表:包含设备ID (device_id) 和设备通道 (channel)
 */
data class GenerateDeviceShareQrCodeParam(
    val device_list: List<ShareDeviceParam>
)
