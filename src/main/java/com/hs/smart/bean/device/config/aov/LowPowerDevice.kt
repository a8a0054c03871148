/*
 * Groups a low-power device's working mode and scheduled sleep settings, both null until set.
 */
package com.hs.smart.bean.device.config.aov

class LowPowerDevice {
    var workingMode: WorkingMode? = null
    var scheduledSleep: ScheduledSleep? = null
}
