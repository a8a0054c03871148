/*
 * Fills ImageFlipActivity's deviceId and deviceChannel from the launch Intent's "device_id" and
 * "device_channel" extras when ARouter.inject runs on it. Each keeps its prior value when its
 * extra is absent, so deviceChannel stays -1 unless sent.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImageFlipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImageFlipActivity substitute = (ImageFlipActivity)target;
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
