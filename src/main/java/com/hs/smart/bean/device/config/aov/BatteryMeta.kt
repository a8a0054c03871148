/*
 * Pairs the horizontal and vertical axis descriptions of a battery chart; each may be null.
 */
package com.hs.smart.bean.device.config.aov

class BatteryMeta(
    val x_axis: BatteryAxisX?,
    val y_axis: BatteryAxisY?
)
