/*
 * Copies launch extras into DeviceSettingsActivity's fields when ARouter injects it: device_id and
 * device_setting_detection as strings, device_channel as an int. A field keeps its current value
 * when its key, or the whole extras bundle, is absent.
 */
package com.xc.sv360.devicesetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceSettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceSettingsActivity
        substitute.deviceId = if ((substitute.getIntent().extras == null)) substitute.deviceId else substitute.getIntent().extras!!.getString("device_id", substitute.deviceId)
        // getIntExtra falls back to the field's value, -1 by default.
        substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel)
        substitute.intent = if ((substitute.getIntent().extras == null)) substitute.intent else substitute.getIntent().extras!!.getString("device_setting_detection", substitute.intent)
    }
}
