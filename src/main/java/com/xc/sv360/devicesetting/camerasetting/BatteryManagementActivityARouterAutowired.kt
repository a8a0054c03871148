/*
 * Fills the route fields of BatteryManagementActivity from its launching intent: the "device_id"
 * string and the "device_channel" int. Each field keeps its current value when the extra is
 * absent, or, for the id, when the intent has no extras.
 */
package com.xc.sv360.devicesetting.camerasetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed intent extras into the activity's fields.
 */
class `BatteryManagementActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null

	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as BatteryManagementActivity
		substitute.mDeviceId = substitute.intent.extras?.getString("device_id", substitute.mDeviceId) ?: substitute.mDeviceId
		substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)

	}
}
