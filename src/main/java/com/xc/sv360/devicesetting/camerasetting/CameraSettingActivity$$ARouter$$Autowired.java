/*
 * Copies the "device_id" and "device_channel" extras of the launching intent into a
 * CameraSettingActivity during ARouter injection, and falls back to each field's current value
 * when the extra is missing.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CameraSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CameraSettingActivity substitute = (CameraSettingActivity)target;
    // The null check on getExtras protects the Bundle call; getIntExtra below already yields the
    // default when no extras exist.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
