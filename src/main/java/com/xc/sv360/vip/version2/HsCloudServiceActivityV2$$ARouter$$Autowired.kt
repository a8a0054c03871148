/*
 * Copies the launch intent's extras into the activity's fields when ARouter's inject is called. A
 * field keeps its value when its key is absent. String extras fall back to the current field, and
 * int extras fall back to the field's own value, which is -1 for the channel and the config id.
 */
package com.xc.sv360.vip.version2

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsCloudServiceActivityV2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HsCloudServiceActivityV2
        val extras = substitute.intent.extras
        // extras is null for an intent with no extras, and the elvis then keeps the field as it
        // was.
        substitute.mCloudIntent = extras?.getString("cloud_intent", substitute.mCloudIntent) ?: substitute.mCloudIntent
        substitute.mDeviceId = extras?.getString("device_id", substitute.mDeviceId) ?: substitute.mDeviceId
        substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
        substitute.mPackageId = extras?.getString("cloud_package_id", substitute.mPackageId) ?: substitute.mPackageId
        substitute.mConfigId = substitute.intent.getIntExtra("cloud_config_id", substitute.mConfigId)
    }
}
