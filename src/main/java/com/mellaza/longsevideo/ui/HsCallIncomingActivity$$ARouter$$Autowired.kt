/*
 * Fills HsCallIncomingActivity's device id, channel and expiry-time fields from the launching
 * Intent once ARouter injects into that activity. Each field keeps its current value when the
 * Intent does not carry the matching key.
 */
package com.mellaza.longsevideo.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated loading autowired(自动生成自动装配类)
class `HsCallIncomingActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * 初始化 SerializationService，并从 Intent 中为 HsCallIncomingActivity 注入参数
     */
    override fun inject(target: Any?) {
        // The service is fetched on each inject call, but none of the three field assignments
        // below uses it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if target is anything other than
        // HsCallIncomingActivity.
        val substitute: com.mellaza.longsevideo.ui.HsCallIncomingActivity = target as com.mellaza.longsevideo.ui.HsCallIncomingActivity

        // extras 为空时保留原值
        val extras = substitute.intent.extras
        substitute.mDeviceId = if (extras == null) substitute.mDeviceId else extras.getString("device_id", substitute.mDeviceId)
        // getIntExtra needs no null check of its own, because it returns the default when the
        // Intent has no extras bundle.
        substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
        substitute.mExpiredTime = substitute.intent.getIntExtra("CALL_EXPIRED_TIME", substitute.mExpiredTime)
    }
}
