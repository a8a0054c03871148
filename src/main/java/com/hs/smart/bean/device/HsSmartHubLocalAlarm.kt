/*
 * Groups nullable alarm settings: an enable flag, sound strings, CameraAlarm detection alarms and
 * SchedTimeBean schedule entries.
 */
package com.hs.smart.bean.device

import com.hs.smart.bean.device.config.CameraAlarm

class HsSmartHubLocalAlarm {
    var alarmEnable: Int? = null
    var alarmSounds: List<String>? = null
    var detectionAlarm: List<CameraAlarm.DetcetionAlarm>? = null
    var schedTime: List<SchedTimeBean>? = null
}
