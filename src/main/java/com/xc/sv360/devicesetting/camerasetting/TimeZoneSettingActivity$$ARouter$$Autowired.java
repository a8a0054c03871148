/*
 * Copies launch extras from the activity's intent into its public fields: device_id as a string,
 * and device_channel and pos_id as ints. Each field keeps its current value when its extra is
 * absent. deviceId is left unchanged when the intent carries no extras bundle.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TimeZoneSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TimeZoneSettingActivity substitute = (TimeZoneSettingActivity)target;
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.posId = substitute.getIntent().getIntExtra("pos_id", substitute.posId);
  }
}
