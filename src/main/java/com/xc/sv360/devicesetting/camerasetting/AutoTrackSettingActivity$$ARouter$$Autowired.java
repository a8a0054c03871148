/*
 * Copies the "device_id" string and "device_channel" int extras from the launching intent into an
 * AutoTrackSettingActivity when ARouter injects it, and keeps each field's current value when its
 * extra is absent.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AutoTrackSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoTrackSettingActivity substitute = (AutoTrackSettingActivity)target;
    // getExtras is checked for null before the Bundle lookup; getIntExtra on the next line returns
    // the supplied default when the intent carries no extras.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
