/*
 * Fills two fields of a HsCustomAlarmRecordActivity from its launching intent when inject is
 * called with that activity. If the "device_id" or "device_channel" extra is missing, the field
 * keeps its current value. The fields are assigned from this class, so they must be visible within
 * the package.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HsCustomAlarmRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HsCustomAlarmRecordActivity substitute = (HsCustomAlarmRecordActivity)target;
    // The string is read only when the extras bundle exists; otherwise mDeviceId is left as it
    // was.
    substitute.mDeviceId = substitute.getIntent().getExtras() == null ? substitute.mDeviceId : substitute.getIntent().getExtras().getString("device_id", substitute.mDeviceId);
    substitute.mDeviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.mDeviceChannel);
  }
}
