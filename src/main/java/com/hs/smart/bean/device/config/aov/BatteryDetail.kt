/*
 * Battery detail data: axis metadata plus a list of chart points, either of which may be null.
 */
package com.hs.smart.bean.device.config.aov

class BatteryDetail(
    val meta: BatteryMeta?,
    val chart_data: List<BatteryChartData>?
)
