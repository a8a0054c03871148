/*
 * Copies the routed intent extras into CustomWatermarkActivity: the "device_id" string and the
 * "device_channel" int. When an extra is absent, each field keeps its current value, so the
 * defaults null and -1 remain.
 */
package com.xc.sv360.devicesetting.camerasetting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CustomWatermarkActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CustomWatermarkActivity
    // If the intent has no extras bundle, the safe call yields null and the elvis falls back to
    // the current mDeviceId.
    substitute.mDeviceId = substitute.intent.getExtras()?.getString("device_id", substitute.mDeviceId) ?: substitute.mDeviceId
    substitute.mDeviceChannel = substitute.intent.getIntExtra("device_channel", substitute.mDeviceChannel)
  }
}
