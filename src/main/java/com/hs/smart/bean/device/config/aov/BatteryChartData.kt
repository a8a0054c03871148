/*
 * One battery chart point, where both the x label and the y value may be absent.
 */
package com.hs.smart.bean.device.config.aov

class BatteryChartData(
    val x_axis: String?,
    val y_axis: Int?
)
