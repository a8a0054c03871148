/*
 * Fills the activity's device_id and device_channel fields from its launch intent, keeping each
 * field's current value when the extra is absent; the activity runs this through ARouter's inject
 * call.
 */
package com.hs.main.home.smarthub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HsSmartHubManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HsSmartHubManagerActivity substitute = (HsSmartHubManagerActivity)target;
    // A null extras bundle keeps the existing id rather than reading from it.
    substitute.mDeviceId = substitute.getIntent().getExtras() == null ? substitute.mDeviceId : substitute.getIntent().getExtras().getString("device_id", substitute.mDeviceId);
    substitute.mDeviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.mDeviceChannel);
  }
}
