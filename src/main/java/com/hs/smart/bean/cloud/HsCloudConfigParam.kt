/*
 * Holds a cso_id with the lists of devices to set and to cancel, plus refresh time, keep_old_video
 * (default 1) and features. Its lookups search only set_device_list. They match by iot id, by
 * device id, or by device id plus channel. When nothing matches they return false or "0".
 */
package com.hs.smart.bean.cloud

import com.hs.smart.bean.device.HsDevice

class HsCloudConfigParam(
    val cso_id: Int?,
    val set_device_list: MutableList<HsCloudConfigDevice>?,
    var cancel_device_list: MutableList<HsCloudConfigDevice>?,
    var refresh_time: Long?,
    val keep_old_video: Int? = 1,
    var features: List<String>? = null
) {

    fun isConfig(ipcDevice: HsDevice?): Boolean {
        if (!set_device_list.isNullOrEmpty()) {
            set_device_list.forEach {
                // When ipcDevice is null, any entry whose iot_id is also null counts as a match,
                // because null == null is true.
                if (ipcDevice?.getIotId() == it.iot_id) {
                    return true
                }
            }
        }
        return false
    }

    fun isConfig(deviceId: String): Boolean {
        if (!set_device_list.isNullOrEmpty()) {
            set_device_list.forEach {
                if (it?.device_id == deviceId) {
                    return true
                }
            }
        }
        return false
    }

    fun getLifeCycle(deviceId: String?): String {
        set_device_list?.forEach {
            if (it?.device_id == deviceId) {
                // If the matching entry has a null life_cycle, this returns the string "null", not
                // "0".
                return it.life_cycle.toString()
            }
        }
        return "0"
    }

    fun getLifeCycle(device: HsDevice?): String {
        set_device_list?.forEach {
            // Both id and channel must match, so an entry on channel 2 is skipped for a device on
            // channel 1 and the search goes on.
            if (it?.device_id == device?.getDeviceId() && it.channel == device?.channel){
                return it.life_cycle.toString()
            }
        }
        return "0"
    }
}
