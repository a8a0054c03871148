/*
 * Turns JSON into an HsDeviceConfig, then copies the local alarm values into the fields the camera
 * alarm settings use and stores that alarm as cameraAlarm.
 */
package com.hs.smart.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.CameraAlarm

import java.lang.reflect.Type

/**
 * 设备配置信息解析
 */
class HsDeviceConfigJsonDeserializer : JsonDeserializer<HsDeviceConfig> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): HsDeviceConfig {
        // A fresh Gson with no adapters registered is used rather than context, which avoids
        // re-entering this deserializer.
        val deviceConfig = Gson().fromJson(json, HsDeviceConfig::class.java)
        //获取报警配置信息
        val cameraAlarmData: CameraAlarm? = deviceConfig.localAlarm
        // Without a local alarm, cameraAlarm is left as Gson parsed it.
        if (cameraAlarmData != null) {
            cameraAlarmData.cameraAlarmEnable = cameraAlarmData.alarmEnable
            //获取报警信息
            val detectionAlarmList = cameraAlarmData.detectionAlarm
            for (detectionAlarm in detectionAlarmList) {
                //消息推送配置
                detectionAlarm.messagePushType = detectionAlarm.eventType
                //声音报警
                detectionAlarm.setIsSoundAlarm(detectionAlarm.enableSoundAlarm)
                //报警声音类型
                detectionAlarm.linkageAlarmSound = detectionAlarm.alarmSoundType
            }
            deviceConfig.cameraAlarm = cameraAlarmData
        }
        return deviceConfig
    }
}
