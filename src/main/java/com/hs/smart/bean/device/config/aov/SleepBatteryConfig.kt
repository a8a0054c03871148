/*
 * Sleep battery level index and its choices, with a support flag readable only through the method
 * below.
 */
package com.hs.smart.bean.device.config.aov

class SleepBatteryConfig {
    var sleepBatteryLevelIndex: Int? = null
    var supportSleepBatterySelect: List<Int>? = null
    private var isSupportSleepBatteryConfig: Int? = null

    /**
     * True only when the flag is 1; null or any other value gives false.
     */
    fun supportSleepBatteryConfig() = isSupportSleepBatteryConfig == 1
}
