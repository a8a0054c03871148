/*
 * Serializes HsDeviceConfig with a separate Gson instance that uses HsDeviceAlarmJsonSerializer
 * for CameraAlarm values, then copies the resulting cameraAlarm member under a second key,
 * localAlarm. A null source or a null context yields an empty JSON object.
 */
package com.hs.smart.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.config.CameraAlarm
import java.lang.reflect.Type

class HsDeviceConfigJsonSerializer : JsonSerializer<HsDeviceConfig> {

    override fun serialize(
        src: HsDeviceConfig?,
        typeOfSrc: Type,
        context: JsonSerializationContext?
    ): JsonElement {
        src?.let {
            // The passed context is only checked for null; the real serialization goes through the
            // freshly built Gson, and its JSON text is parsed back into a JsonObject so keys can
            // be added.
            val result = context?.run {
                val json = GsonBuilder()
                    .registerTypeAdapter(
                        CameraAlarm::class.java,
                        HsDeviceAlarmJsonSerializer()
                    )
                    .create()
                    .toJson(src)
                return@run JsonParser.parseString(json).asJsonObject
            }?.apply {
                get("cameraAlarm")?.also {
                    // JsonObject.add stores the same element, so the output carries identical
                    // alarm data under both cameraAlarm and localAlarm.
                    add("localAlarm", it)
                }
            }
            if (result != null) {
                return result
            }
        }
        return JsonObject()
    }
}
