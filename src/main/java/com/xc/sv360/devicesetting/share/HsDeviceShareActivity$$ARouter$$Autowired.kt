/*
 * Runs when ARouter injects an HsDeviceShareActivity. The id and share method are read only when
 * the intent has an extras bundle, and the channel is read directly from the intent. Each missing
 * key leaves the field at its current value.
 */
package com.xc.sv360.devicesetting.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the router's intent extras into the activity's fields.
class `HsDeviceShareActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than an
        // HsDeviceShareActivity.
        val substitute = target as HsDeviceShareActivity
        substitute.mDeviceId =
            if (substitute.intent.extras == null) substitute.mDeviceId else substitute.intent.extras!!
                .getString(
                    "device_id",
                    substitute.mDeviceId
                )
        // getIntExtra needs no bundle check. A missing "device_channel" keeps the field's -1
        // default.
        substitute.mDeviceChannel =
            substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
        substitute.mShareMethod =
            if (substitute.intent.extras == null) substitute.mShareMethod else substitute.intent.extras!!
                .getString(
                    "share_method",
                    substitute.mShareMethod
                )
    }
}
