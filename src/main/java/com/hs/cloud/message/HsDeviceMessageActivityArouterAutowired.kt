/*
 * Fills HsDeviceMessageActivity's fields from its launching Intent under the keys device_id,
 * device_channel and alarm_id. A field keeps its current value when the extras or the key are
 * missing. The activity reaches this through ARouter's inject call in onCreate.
 */
package com.hs.cloud.message

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsDeviceMessageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any other object type throws ClassCastException here.
        val activity = `object` as HsDeviceMessageActivity
        activity.mDeviceId =
                if (activity.intent.extras == null) activity.mDeviceId else activity.intent.extras!!.getString("device_id",
                        activity.mDeviceId)
        activity.mDeviceChannel =
                activity.intent.getIntExtra("device_channel", activity.mDeviceChannel)
        activity.mAlarmId =
                if (activity.intent.extras == null) activity.mAlarmId else activity.intent.extras!!.getString("alarm_id",
                        activity.mAlarmId)
    }
}
