/*
 * Copies the routed extras from the launching Intent into the activity's public fields. Each field
 * keeps its current value when its extra is absent.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SoundSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SoundSelectActivity substitute = (SoundSelectActivity)target;
    // The getExtras null check means a launch with no extras bundle leaves deviceId untouched
    // instead of calling getString on null.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.settingType = substitute.getIntent().getIntExtra("settingType", substitute.settingType);
  }
}
