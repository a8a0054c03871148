/*
 * Copies launch extras into the public fields of an AddRecordTimeActivity when ARouter injection
 * runs for it. Each field is read under its own key and falls back to its current value, so a
 * missing key keeps the field's initializer, such as -1 for the channel or "1" for the plan type.
 */
package com.xc.sv360.devicesetting.storage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddRecordTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddRecordTimeActivity substitute = (AddRecordTimeActivity)target;
    // String fields check for a null extras bundle first, because getExtras() returns null when
    // the intent carries no extras; the primitive getters take their default directly.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.planType = substitute.getIntent().getExtras() == null ? substitute.planType : substitute.getIntent().getExtras().getString("plan_type", substitute.planType);
    substitute.startTime = substitute.getIntent().getExtras() == null ? substitute.startTime : substitute.getIntent().getExtras().getString("start_time", substitute.startTime);
    substitute.endTime = substitute.getIntent().getExtras() == null ? substitute.endTime : substitute.getIntent().getExtras().getString("end_time", substitute.endTime);
    substitute.days = substitute.getIntent().getIntExtra("record_days", substitute.days);
    substitute.isReset = substitute.getIntent().getBooleanExtra("record_reset", substitute.isReset);
    substitute.resetPosition = substitute.getIntent().getIntExtra("reset_position", substitute.resetPosition);
  }
}
