/*
 * Copies the intent extras into HsDevicePairingActivity's public fields, keeping each field's
 * current value when its key is absent. String fields are read only when the extras bundle exists,
 * while int fields use getIntExtra with the current value as the default.
 */
package com.hs.devicepair.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name when injecting the activity's extras
class `HsDevicePairingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any object other than HsDevicePairingActivity makes this cast throw; the extras null
        // checks guard the non-null assertions below.
        val substitute = `object` as HsDevicePairingActivity
        substitute.mDeviceId = if (substitute.intent.extras == null)
            substitute.mDeviceId
        else
            substitute.intent.extras!!.getString(
                "device_id",
                substitute.mDeviceId
            )
        // Keys must match exactly: device_channel is lower case, while DEVICE_PAIR_MODE and
        // DEVICE_TYPE are upper case.
        substitute.mDeviceChannel =
            substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
        substitute.mSmartHubDeviceId = if (substitute.intent.extras == null)
            substitute.mSmartHubDeviceId
        else
            substitute.intent.extras!!.getString(
                "smart_hub_device_id",
                substitute.mSmartHubDeviceId
            )
        substitute.mDevicePairMode =
            substitute.intent.getIntExtra("DEVICE_PAIR_MODE", substitute.mDevicePairMode)
        substitute.mDeviceType =
            substitute.intent.getIntExtra("DEVICE_TYPE", substitute.mDeviceType)
        substitute.mErrorCode = if (substitute.intent.extras == null)
            substitute.mErrorCode
        else
            substitute.intent.extras!!.getString(
                "DEVICE_ERROR_CODE",
                substitute.mErrorCode
            )
        substitute.mIsDeviceOnLine = if (substitute.intent.extras == null)
            substitute.mIsDeviceOnLine
        else
            substitute.intent.extras!!.getString(
                "DEVICE_ONLINE",
                substitute.mIsDeviceOnLine
            )
    }
}
