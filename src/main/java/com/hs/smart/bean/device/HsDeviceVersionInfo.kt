/*
 * Holds nullable version, status and feature fields for a device, plus a flag that starts true.
 * Assigning any of four properties clears that flag: hibernate_status, battery_level,
 * need_force_upgrade or upgrade_status.
 */
package com.hs.smart.bean.device

import com.google.gson.annotations.Expose

class HsDeviceVersionInfo {
    var cur_soft_version: String? = null
    var new_soft_version: String? = null
    var moving_track_status: Int? = null
    var humanoid_track_status: Int? = null
    var white_light_status: Int? = null
    var cruising_status: Int? = null
    var hibernate_status: Int? = null
        set(value) {
            areContentsTheSame = false
            field = value
        }

    var battery_level: Int? = null
        set(value) {
            areContentsTheSame = false
            field = value
        }
    var need_force_upgrade: Int? = null
        set(value) {
            areContentsTheSame = false
            field = value
        }

    var upgrade_status: Int? = null
        set(value) {
            areContentsTheSame = false
            field = value
        }

    var firmware_version: String? = null
    var newest_firmware_version: String? = null
    var fp_id: Int? = null

    /**
     * Nothing in this class sets the flag back to true.
     */
    @Expose(serialize = false, deserialize = false)
    var areContentsTheSame = true

}
