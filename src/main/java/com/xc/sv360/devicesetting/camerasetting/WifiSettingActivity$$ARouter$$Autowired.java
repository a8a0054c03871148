/*
 * Copies launch extras from the activity's intent into its fields. device_id goes into deviceId
 * and is left unchanged when the intent has no extras bundle. device_channel goes into
 * deviceChanel, which keeps its current value when that extra is absent.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WifiSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiSettingActivity substitute = (WifiSettingActivity)target;
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChanel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChanel);
  }
}
