/*
 * Builds the JSON object for a CameraAlarm by copying its scalar fields when they are non-null and
 * turning its lists into JSON arrays. Detection alarms are written through
 * HsDetectionAlarmJsonSerializer, schedule entries through the caller's serialization context, and
 * the two sound lists as plain array elements. Any null source or field leaves its key out.
 */
package com.hs.smart.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.hs.smart.bean.device.config.CameraAlarm
import java.lang.reflect.Type

class HsDeviceAlarmJsonSerializer : JsonSerializer<CameraAlarm> {
    override fun serialize(
        src: CameraAlarm?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonObject().apply {
            src?.devLanguage?.apply { addProperty("devLanguage", this) }
            // cameraAlarmEnableOriginal is written twice, under cameraAlarmEnable and alarmEnable.
            src?.cameraAlarmEnableOriginal?.apply {
                addProperty("cameraAlarmEnable", this)
                addProperty("alarmEnable", this)
            }
            src?.detectionAlarm?.let { alarms ->
                add("detectionAlarm", JsonArray().apply {
                    // With a null context the detectionAlarm key is still added, but it holds an
                    // empty array.
                    if (context != null) {
                        // Each alarm goes through its own serializer via a dedicated Gson instance
                        val gson = GsonBuilder().registerTypeAdapter(
                            CameraAlarm.DetcetionAlarm::class.java, HsDetectionAlarmJsonSerializer()
                        ).create()
                        alarms.forEach {
                            // The local Gson turns each alarm into a JSON string, which is parsed
                            // back into an element before it is appended.
                            add(JsonParser.parseString(gson.toJson(it)))
                        }
                    }
                })
            }
            src?.alarmSounds?.let { sounds ->
                add("alarmSounds", JsonArray().apply {
                    sounds.forEach {
                        add(it)
                    }
                })
            }
            src?.customAlarmSounds?.let { sounds ->
                add("customAlarmSounds", JsonArray().apply {
                    sounds.forEach {
                        add(it)
                    }
                })
            }
            // Unlike detectionAlarm, a null context leaves the schedTime key out entirely.
            src?.schedTime?.let { schedTime ->
                context?.let { gsonContext ->
                    add("schedTime", JsonArray().apply {
                        schedTime.forEach {
                            add(gsonContext.serialize(it))
                        }
                    })
                }
            }
        }
    }
}
