/*
 * Holds non-null x labels and float y values for drawing a battery chart.
 */
package com.hs.smart.bean.device.config.aov

class BatteryChartDrawData(
    val xAxis: List<String>,
    val yAxis: List<Float>
)
