/*
 * Copies the launch Intent's extras into DetectionAreaActivity's @Autowired fields when
 * ARouter.inject is called on it, so the activity must call inject before it reads them. Each
 * field keeps its current value when its extra is absent, except the camera config, which is
 * replaced outright.
 */
package com.xc.sv360.devicesetting.camerasetting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.bean.device.config.IntelligentDetection;

public class DetectionAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetectionAreaActivity substitute = (DetectionAreaActivity)target;
    // getString is called on the Bundle, so a missing extras Bundle leaves deviceId as it was.
    substitute.deviceId = substitute.getIntent().getExtras() == null ? substitute.deviceId : substitute.getIntent().getExtras().getString("device_id", substitute.deviceId);
    substitute.deviceChannel = substitute.getIntent().getIntExtra("device_channel", substitute.deviceChannel);
    substitute.index = substitute.getIntent().getIntExtra("cam_index", substitute.index);
    substitute.messagePushType = substitute.getIntent().getIntExtra("message_push_type", substitute.messagePushType);
    // getSerializableExtra gives null when "cam_config" is absent, so config is then set to null
    // rather than kept.
    substitute.config = (com.hs.smart.bean.device.config.IntelligentDetection.CameraConfig) substitute.getIntent().getSerializableExtra("cam_config");
  }
}
