/*
 * Copies the "device_id" and "device_channel" launch extras into an IntercomModeActivity's public
 * fields during ARouter injection, before the activity uses them.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntercomModeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntercomModeActivity substitute = (IntercomModeActivity)target;
    // A null extras bundle keeps deviceId. A missing channel extra keeps the field's current
    // value, which is -1 in the activity.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
