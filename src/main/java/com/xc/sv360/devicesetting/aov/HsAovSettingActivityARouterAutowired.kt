/*
 * Copies the device_id, device_channel and set_type extras from the activity's intent into its
 * fields. A field keeps its current value when its extra, or the whole extras bundle, is missing.
 * ARouter finds this class by its name.
 */
package com.xc.sv360.devicesetting.aov

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 将 Intent 参数注入 HsAovSettingActivity 的字段, ARouter 按类名查找此类
 */
class `HsAovSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: HsAovSettingActivity = target as HsAovSettingActivity
        substitute.mDeviceId = (if (substitute.intent.extras == null) substitute.mDeviceId
        else substitute.intent.extras!!.getString("device_id", substitute.mDeviceId))
        // The current field value is the default, so the channel stays -1 when the extra is
        // absent.
        substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
        substitute.mSetType = (if (substitute.intent.extras == null) substitute.mSetType
        else substitute.intent.extras!!.getString("set_type", substitute.mSetType))
    }
}
