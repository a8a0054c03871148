/*
 * Copies launch extras into a SundSettingActivity's fields on ARouter injection: "device_id" as a
 * string, "device_channel" and "settingType" as ints, each keeping the field's current value when
 * its key is missing.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SundSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SundSettingActivity substitute = (SundSettingActivity)target;
    // getExtras() is null when nothing was passed, so deviceId then stays unchanged.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.settingType = substitute.getIntent().getIntExtra("settingType", substitute.settingType);
  }
}
