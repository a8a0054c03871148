/*
 * Battery settings holder with a nullable status code and a sleep battery configuration.
 */
package com.hs.smart.bean.device.config.aov

class BatteryManage {
    var batteryStatus: Int? = null;
    var sleepBatteryConfig: SleepBatteryConfig? = null // 休眠电量配置
}
