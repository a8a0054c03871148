/*
 * Vertical battery chart axis: integer ticks, unit label, a required minimum and an optional
 * maximum.
 */
package com.hs.smart.bean.device.config.aov

class BatteryAxisY(
    val ticks: List<Int>,
    val unit: String,
    val min: Int,
    val max: Int?
)
