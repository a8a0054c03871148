/*
 * Mutable, serializable detection settings for one channel: sensitivity, per-kind detection
 * switches, alarm light and sound settings, area strings and schedule times, with list fields
 * beside several single values.
 */
package com.hs.smart.bean.response.nvr

import com.hs.smart.bean.response.NVRCustomAlarm
import java.io.Serializable

data class NVRDetectionConfig(
    var channel: Int,
    var sensitivity: Int,
    var sensitivityList: List<Int>,
    var motionEnable: Boolean,
    var humanEnable: Boolean,
    var vehicleEnable: Boolean,
    var petEnable: Boolean?,
    var alarmLightEnable: Boolean,
    var alarmSoundType: Int,
    var alarmSoundTypeList: List<Int>,
    var alarmSoundVolume: Int,
    var alarmSoundVolumeMin: Int,
    var alarmSoundVolumeMax: Int,
    var area: List<String>,
    var schedTime: List<NVRScheduleTime>,
    var alarmSoundEnable: Boolean,
    var customAlarmSoundTypeList: List<NVRCustomAlarm>?
) : Serializable {
    /**
     * Only a null petEnable counts as unsupported, so false still returns true; keep petEnable
     * null rather than false when pet detection is absent.
     */
    fun supportPetDetection(): Boolean {
        return petEnable != null
    }
}
