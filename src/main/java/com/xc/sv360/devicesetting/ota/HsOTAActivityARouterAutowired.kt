/*
 * Copies the device id and channel from the launch intent's extras into HsOTAActivity when ARouter
 * injects it.
 */
package com.xc.sv360.devicesetting.ota

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix
class `HsOTAActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        val substitute: HsOTAActivity = target as HsOTAActivity
        val extras = substitute.getIntent().extras
        if (extras != null) {
            // Keeps the field's current value when "device_id" is missing.
            substitute.mDeviceId = extras.getString("device_id", substitute.mDeviceId)
        }
        // Read even when extras is null, in which case the current value, -1 by default, is kept.
        substitute.mDeviceChannel =
            substitute.getIntent().getIntExtra("device_channel", substitute.mDeviceChannel)
    }
}
