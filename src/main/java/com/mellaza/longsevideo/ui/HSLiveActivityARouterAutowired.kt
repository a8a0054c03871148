/*
 * Fills HSLiveActivity's entrance fields from its launching intent when ARouter injects it:
 * "device_id", "device_channel", "ONE_KEY_CALL" and "PREVIEW_MODE". For each field, a missing
 * extra leaves the current value, so the declared defaults remain.
 */
package com.mellaza.longsevideo.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `HSLiveActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: HSLiveActivity = target as HSLiveActivity
    // The device id is read only when the intent has an extras bundle.
    substitute.mEntranceDeviceId = if (substitute.getIntent().extras == null) substitute.mEntranceDeviceId else substitute.getIntent().extras!!.getString("device_id", substitute.mEntranceDeviceId)
    substitute.mEntranceDeviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.mEntranceDeviceChannel)

    substitute.mFromOneKeyCall = substitute.getIntent().getBooleanExtra("ONE_KEY_CALL", substitute.mFromOneKeyCall)

    substitute.mPreviewMode = substitute.getIntent().getIntExtra("PREVIEW_MODE", substitute.mPreviewMode)
  }
}
