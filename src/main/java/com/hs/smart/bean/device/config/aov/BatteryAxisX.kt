/*
 * Holds the horizontal tick labels of a battery chart as strings.
 */
package com.hs.smart.bean.device.config.aov

class BatteryAxisX(
    val ticks: List<String>
)
