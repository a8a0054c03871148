/*
 * Fills a DeviceConfigActivity's deviceId field from the "deviceId" extra of its launch intent
 * whenever ARouter injects into it.
 */
package com.galriria.ygdemo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceConfigActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceConfigActivity substitute = (DeviceConfigActivity)target;
    // With no extras bundle, or no "deviceId" key in it, the field keeps whatever value it already
    // held.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("deviceId", substitute.deviceId);
  }
}
