/*
 * Turns one CameraAlarm.DetcetionAlarm into a JSON object for Gson, writing each non-null source
 * value under its own key. A null src or a null field leaves that key out, so a null src gives an
 * empty object.
 */
package com.hs.smart.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.hs.smart.bean.device.config.CameraAlarm
import java.lang.reflect.Type

class HsDetectionAlarmJsonSerializer : JsonSerializer<CameraAlarm.DetcetionAlarm> {
    override fun serialize(
        src: CameraAlarm.DetcetionAlarm?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonObject().apply {
            // The same messagePushTypeOriginal value goes under both messagePushType and
            // eventType, and isSoundAlarmOriginal below is likewise written as both isSoundAlarm
            // and enableSoundAlarm.
            src?.messagePushTypeOriginal?.apply {
                addProperty("messagePushType", this)
                addProperty("eventType", this)
            }
            src?.isSoundAlarmOriginal?.apply {
                addProperty("isSoundAlarm", this)
                addProperty("enableSoundAlarm", this)
            }
            src?.alarmSoundTypeOriginal?.apply { addProperty("alarmSoundType", this) }
            src?.alarmSoundCount?.apply { addProperty("alarmSoundCount", this) }
            src?.linkageAlarmSoundOriginal?.apply { addProperty("linkageAlarmSound", this) }
            src?.lightingAlarm?.apply { addProperty("lightingAlarm", this) }
        }
    }
}
