/*
 * Copies the "device_id", "device_channel" and "MEDIA_PATH" intent extras into a HsAlbumActivity
 * when ARouter injects it, and keeps each field's current value when its extra is absent.
 */
package com.hs.main.album

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HsAlbumActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(t: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = t as HsAlbumActivity
        // With no extras bundle, the safe call yields null and the elvis keeps the existing
        // mDeviceId.
        target.mDeviceId = target.intent.extras?.getString("device_id", target.mDeviceId)?: target.mDeviceId
        target.mDeviceChannel = target.intent.getIntExtra("device_channel", target.mDeviceChannel)
        target.mFilePath = target.intent.extras?.getString("MEDIA_PATH", target.mFilePath)?: target.mFilePath
    }
}
