/*
 * Copies launch-intent extras into a RecordTypeSettingActivity's deviceId, deviceChannel and
 * planType fields, keeping each field's current value when its extra is absent. Before that,
 * inject asks ARouter for a SerializationService.
 */
package com.xc.sv360.devicesetting.storage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordTypeSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordTypeSettingActivity substitute = (RecordTypeSettingActivity)target;
    // The null check on getExtras guards the getString calls. getIntExtra returns the supplied
    // default when there are no extras, so it needs no check.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.planType = substitute.getIntent().getExtras() == null ? substitute.planType : substitute.getIntent().getExtras().getString("plan_type", substitute.planType);
  }
}
