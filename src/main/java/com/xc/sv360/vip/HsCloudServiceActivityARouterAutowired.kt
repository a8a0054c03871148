/*
 * Fills HsCloudServiceActivity's fields from its launching intent when ARouter inject is called on
 * it. Each field keeps its current value when its extra is absent.
 */
package com.xc.sv360.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by the activity's class name
class `HsCloudServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw.
        val substitute = target as HsCloudServiceActivity
        // With no extras bundle the field is left unchanged; the keys are "device_id",
        // "device_channel" and "set_type".
        substitute.mDeviceId = if (substitute.intent.extras == null) substitute.mDeviceId else substitute.intent.extras!!.getString("device_id", substitute.mDeviceId)
        // getIntExtra needs no bundle check, and the field's own value, -1 by default, is the
        // fallback.
        substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
        substitute.mServiceType = if (substitute.intent.extras == null) substitute.mServiceType else substitute.intent.extras!!.getString("set_type", substitute.mServiceType)
    }
}
