/*
 * Holds one cloud recording or alarm entry, with fields from the server plus locally set ones.
 * Most setters clear areContentTheSame, so a caller that resets it to true can later tell whether
 * a displayed field changed. Channel, hour, have_videotape and device_name do not clear it.
 * Equality and hashing use only am_id.
 */
package com.hs.smart.bean.response

/**
 * 云存储录像列表数据
 */
open class HsCloudVideoListItem {

    var alarm_time: String? = null
        set(value) {
            field = value
            areContentTheSame = false
        }
    var channel: Int? = null
    var hour: String? = null
    var have_videotape: Int = 0
    var am_id: String? = null
        set(value) {
            field = value
            areContentTheSame = false
        }
    var pic: String? = null
        set(value) {
            field = value
            areContentTheSame = false
        }
    var type: String? = null
        set(value) {
            field = value
            areContentTheSame = false
        }
    var device_name: String? = null
    var device_id: String? = null
        set(value) {
            field = value
            areContentTheSame = false
        }

    /**
     * 以下为本地设置
     */
    var alarmTimeFormat: String? = null
        set(value) {
            field = value
            areContentTheSame = false
        }
    var alarmTimeL: Int = 0
        set(value) {
            field = value
            areContentTheSame = false
        }

    var videoInfo: HsCloudVideoInfoWrapper? = null
        set(value) {
            field = value
            areContentTheSame = false
        }
    var checked: Boolean? = null
        set(value) {
            field = value
            areContentTheSame = false
        }

    // Reset to false whenever a displayed field changes
    var areContentTheSame = true

    /**
     * Parses alarm_time as an Int. Null gives 0, and a non-numeric string throws
     * NumberFormatException.
     */
    val alarmTime: Int
        get() = alarm_time?.toInt() ?: 0

    /**
     * Parses type the same way, so a null type gives 0.
     */
    val alarmType: Int
        get() = type?.toInt() ?: 0

    override fun equals(other: Any?): Boolean {
        return other is HsCloudVideoListItem && other.am_id == am_id
    }

    override fun hashCode(): Int {
        return am_id?.hashCode() ?: super.hashCode()
    }
}
