/*
 * Copies the "device_id" and "device_channel" intent extras into a RecordSettingActivity's fields,
 * and keeps each field's current value when the extra is absent.
 */
package com.xc.sv360.devicesetting.storage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordSettingActivity substitute = (RecordSettingActivity)target;
    // The extras bundle is null-checked before getString is called on it, while getIntExtra falls
    // back to the field's -1 default on its own.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
  }
}
