package com.hs.smart.bean.param

/**
 *更新预置点
 *
 * @property device_id 设备id
 * @property channel 通道号
 * @property preset_no 预置点编号
 * @property name 名称
 * @property url 图片
 */
data class UpdatePresetPointParam(
    val device_id: String,
    val channel: Int?,
    val preset_no:Int,
    val name: String,
    val url: String
)
