/*
 * Copies the "device_id" and "device_channel" intent extras into a DeviceInfoActivity's autowired
 * fields when ARouter injects it, keeping each field's current value when its extra is absent.
 */
package com.xc.sv360.devicesetting.deviceinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceInfoActivity substitute = (DeviceInfoActivity)target;
    // Extras are checked for null so a launch without extras leaves deviceId as it was;
    // getIntExtra already falls back to the current deviceChannel, which starts at -1.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
