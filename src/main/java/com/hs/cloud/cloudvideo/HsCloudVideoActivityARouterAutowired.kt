/*
 * Fills HsCloudVideoActivity's fields from its launching intent when ARouter injects it, keeping
 * each field's current value when the matching extra is absent.
 */
package com.hs.cloud.cloudvideo

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter按类名查找的参数注入类
 */
@Keep
class `HsCloudVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HsCloudVideoActivity
        substitute.mAudioEnable = substitute.intent.getBooleanExtra("ENABLE_AUDIO", substitute.mAudioEnable)
        val extras  = substitute.intent.extras
        // With no extras bundle the device id is left as it was, and getString falls back to the
        // current id when the key is missing.
        substitute.mDeviceId = if (null == extras) substitute.mDeviceId else extras.getString("device_id", substitute.mDeviceId)
        substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
    }
}
