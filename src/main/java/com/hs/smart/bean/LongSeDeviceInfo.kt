/*
 * Holds a device's current state and firmware-upgrade details as nullable, Serializable fields.
 * Unset values stay null, and version fields are kept as strings.
 */
package com.hs.smart.bean

import java.io.Serializable

/**
 * 设备状态相关信息
 * */
class LongSeDeviceInfo : Serializable {
    var batteryLevel: Int? = null //当前电量等级
    var movingTrackStatus: Int? = null //移动追踪状态
    var whiteLightStatus: Int? = null //白光灯状态
    var hibernateStatus: Int? = null //休眠状态
    var humanoidTrackStatus: Int? = null //人形追踪状态
    //固件升级相关
    var upgrade_status: Int? = null
    /**
     * This is an integer flag, like the upgrade status above.
     */
    var need_force_upgrade: Int? = null
    var cur_soft_version: String? = null
    var new_soft_version: String? = null
    var firmware_version: String? = null
    var newest_firmware_version: String? = null
}
