/*
 * Copies launch-intent extras into an IntelligentDetectionActivity's public fields when ARouter
 * injects it. The activity must call inject before reading deviceId, deviceChannel or
 * messagePushType.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntelligentDetectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntelligentDetectionActivity substitute = (IntelligentDetectionActivity)target;
    // A null extras bundle leaves deviceId unchanged. Every key falls back to the field's current
    // value, so a missing extra keeps whatever the field already held.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.messagePushType = substitute.getIntent().getIntExtra("message_push_type", substitute.messagePushType);
  }
}
