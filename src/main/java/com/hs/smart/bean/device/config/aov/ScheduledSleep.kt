/*
 * The sleep schedule reuses StorageSettings recording schedules; the enable and support flags
 * default to 0.
 */
package com.hs.smart.bean.device.config.aov

import com.hs.smart.bean.device.config.StorageSettings

class ScheduledSleep {
    var sleepSchedule: List<StorageSettings.RecordingSchedule>? = null
    var scheduledSleepEnable: Int = 0
    var isSupport: Int = 0
}
