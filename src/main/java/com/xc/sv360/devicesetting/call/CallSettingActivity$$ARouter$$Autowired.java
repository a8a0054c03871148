/*
 * Copies intent extras into a CallSettingActivity: "device_id" into deviceId and "device_channel"
 * into deviceChannel, each keeping the field's current value when the extra is absent.
 */
package com.xc.sv360.devicesetting.call;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CallSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CallSettingActivity substitute = (CallSettingActivity)target;
    // getExtras can return null, so the string is read only when extras exist; getIntExtra handles
    // a missing extra itself.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
