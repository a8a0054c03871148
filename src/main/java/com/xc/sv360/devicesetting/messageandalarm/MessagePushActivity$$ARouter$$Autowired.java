/*
 * Copies the "deviceId" string extra of the launching Intent into MessagePushActivity.deviceSN
 * when ARouter injects that activity.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessagePushActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessagePushActivity substitute = (MessagePushActivity)target;
    // With no extras, or no "deviceId" key, deviceSN keeps its current value, which is null on a
    // fresh activity.
    substitute.deviceSN = substitute.getIntent().getExtras() == null ? substitute.deviceSN : substitute.getIntent().getExtras().getString("deviceId", substitute.deviceSN);
  }
}
