/*
 * Fills HsDeviceSettingActivity's mDeviceId from the device_id string extra and mDeviceChannel
 * from the device_channel int extra when ARouter injects it. A missing extra leaves its field
 * unchanged, so the id stays null and the channel stays -1 unless they were set.
 */
package com.xc.sv360.devicesetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsDeviceSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HsDeviceSettingActivity
        substitute.mDeviceId = if ((substitute.intent.extras == null)) substitute.mDeviceId else substitute.intent.extras!!.getString("device_id", substitute.mDeviceId)
        substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
    }
}
