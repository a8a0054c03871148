package com.hs.smart.bean

/**
 * 设置云台预置点
 *
 */
class HsDevicePresetParam(val presetId: Int)
