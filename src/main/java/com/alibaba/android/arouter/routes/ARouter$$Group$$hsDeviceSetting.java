/*
 * Fills ARouter's route table for one group: loadInto puts one RouteMeta per settings screen into
 * the atlas map it is given, keyed by the full path. Each entry pairs the path with its activity
 * class and with the group name, which here always equals the path's first segment. It also
 * carries a map from extra name to type code, a priority of -1 and an extra of Integer.MIN_VALUE.
 * The method holds no state and only adds entries, so calling it twice on the same map leaves the
 * same contents.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xc.sv360.devicesetting.DeviceSettingsActivity;
import com.xc.sv360.devicesetting.aov.HsAovSettingActivity;
import com.xc.sv360.devicesetting.call.CallSettingActivity;
import com.xc.sv360.devicesetting.camerasetting.AutoTrackSettingActivity;
import com.xc.sv360.devicesetting.camerasetting.BatteryManagementActivity;
import com.xc.sv360.devicesetting.camerasetting.CameraSettingActivity;
import com.xc.sv360.devicesetting.camerasetting.CustomWatermarkActivity;
import com.xc.sv360.devicesetting.camerasetting.DetectionAreaActivity;
import com.xc.sv360.devicesetting.camerasetting.FlickerSettingActivity;
import com.xc.sv360.devicesetting.camerasetting.ImageFlipActivity;
import com.xc.sv360.devicesetting.camerasetting.IntelligentDetectionActivity;
import com.xc.sv360.devicesetting.camerasetting.IntercomModeActivity;
import com.xc.sv360.devicesetting.camerasetting.NithtModeActivity;
import com.xc.sv360.devicesetting.camerasetting.TimeZoneSettingActivity;
import com.xc.sv360.devicesetting.camerasetting.VolumeSettingActivity;
import com.xc.sv360.devicesetting.camerasetting.WifiSettingActivity;
import com.xc.sv360.devicesetting.deviceinfo.DeviceInfoActivity;
import com.xc.sv360.devicesetting.messageandalarm.HsCustomAlarmRecordActivity;
import com.xc.sv360.devicesetting.messageandalarm.NotifIntervalActivity;
import com.xc.sv360.devicesetting.messageandalarm.SoundSelectActivity;
import com.xc.sv360.devicesetting.messageandalarm.SundSettingActivity;
import com.xc.sv360.devicesetting.ota.HsOTAActivity;
import com.xc.sv360.devicesetting.share.HsDeviceShareActivity;
import com.xc.sv360.devicesetting.storage.AddRecordTimeActivity;
import com.xc.sv360.devicesetting.storage.RecordSettingActivity;
import com.xc.sv360.devicesetting.storage.RecordTypeSettingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The device-setting screens (group "hsDeviceSetting", named by ARouter$$Root$$hsDeviceSetting), with
 * the extras each target's injector reads (3 int, 0 boolean, 8 string, 9 serializable).
 */
public class ARouter$$Group$$hsDeviceSetting implements IRouteGroup {
  /**
   * All 26 keys are distinct, so the order of the puts does not matter; a repeated path would
   * replace the earlier entry without any error, as Map.put does.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is an anonymous HashMap subclass filled by an instance initializer. Every
    // map in this group opens with device_id at code 8 and device_channel at code 3, so every
    // screen here declares the same device key pair.
    atlas.put("/hsDeviceSetting/device/customalarm", RouteMeta.build(RouteType.ACTIVITY, HsCustomAlarmRecordActivity.class, "/hsDeviceSetting/device/customalarm", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // Keys are compared case-sensitively, so a lookup in the atlas has to spell /hsDeviceSetting
    // with this exact capitalisation to find the entry.
    atlas.put("/hsDeviceSetting/device/ota", RouteMeta.build(RouteType.ACTIVITY, HsOTAActivity.class, "/hsDeviceSetting/device/ota", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // Adds device_setting_detection, declared as a String (code 8) beside the common pair.
    atlas.put("/hsDeviceSetting/device/setting", RouteMeta.build(RouteType.ACTIVITY, DeviceSettingsActivity.class, "/hsDeviceSetting/device/setting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("device_setting_detection", 8); }}, -1, -2147483648));
    // The largest map in the group has eight extras: plan_type, start_time and end_time are
    // Strings, record_days and reset_position are ints, and record_reset is the group's only
    // boolean, code 0.
    atlas.put("/hsDeviceSetting/device/setting/addtime", RouteMeta.build(RouteType.ACTIVITY, AddRecordTimeActivity.class, "/hsDeviceSetting/device/setting/addtime", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("plan_type", 8); put("start_time", 8); put("end_time", 8); put("record_days", 3); put("reset_position", 3); put("record_reset", 0); }}, -1, -2147483648));
    // set_type is declared as a String; the same key with the same code appears on the cloud
    // service route of hsVipService.
    atlas.put("/hsDeviceSetting/device/setting/aovsetting", RouteMeta.build(RouteType.ACTIVITY, HsAovSettingActivity.class, "/hsDeviceSetting/device/setting/aovsetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("set_type", 8); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/autotrack", RouteMeta.build(RouteType.ACTIVITY, AutoTrackSettingActivity.class, "/hsDeviceSetting/device/setting/autotrack", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/batterymanagement", RouteMeta.build(RouteType.ACTIVITY, BatteryManagementActivity.class, "/hsDeviceSetting/device/setting/batterymanagement", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/callsetting", RouteMeta.build(RouteType.ACTIVITY, CallSettingActivity.class, "/hsDeviceSetting/device/setting/callsetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/camerasetting", RouteMeta.build(RouteType.ACTIVITY, CameraSettingActivity.class, "/hsDeviceSetting/device/setting/camerasetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // cam_config is the group's only code 9 entry, the Serializable kind; cam_index and
    // message_push_type are ints.
    atlas.put("/hsDeviceSetting/device/setting/detectionarea", RouteMeta.build(RouteType.ACTIVITY, DetectionAreaActivity.class, "/hsDeviceSetting/device/setting/detectionarea", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("cam_index", 3); put("message_push_type", 3); put("cam_config", 9); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/deviceinfo", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/hsDeviceSetting/device/setting/deviceinfo", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/flickersetting", RouteMeta.build(RouteType.ACTIVITY, FlickerSettingActivity.class, "/hsDeviceSetting/device/setting/flickersetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/flip", RouteMeta.build(RouteType.ACTIVITY, ImageFlipActivity.class, "/hsDeviceSetting/device/setting/flip", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // Declares message_push_type as an int, the same key and type as the detection-area route.
    atlas.put("/hsDeviceSetting/device/setting/intelligence", RouteMeta.build(RouteType.ACTIVITY, IntelligentDetectionActivity.class, "/hsDeviceSetting/device/setting/intelligence", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("message_push_type", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/intercom", RouteMeta.build(RouteType.ACTIVITY, IntercomModeActivity.class, "/hsDeviceSetting/device/setting/intercom", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/nightmode", RouteMeta.build(RouteType.ACTIVITY, NithtModeActivity.class, "/hsDeviceSetting/device/setting/nightmode", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/notifinterval", RouteMeta.build(RouteType.ACTIVITY, NotifIntervalActivity.class, "/hsDeviceSetting/device/setting/notifinterval", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/recordsetting", RouteMeta.build(RouteType.ACTIVITY, RecordSettingActivity.class, "/hsDeviceSetting/device/setting/recordsetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // plan_type is declared as a String here and on the add-time route, so both screens use one
    // key and one type for it.
    atlas.put("/hsDeviceSetting/device/setting/recordtype", RouteMeta.build(RouteType.ACTIVITY, RecordTypeSettingActivity.class, "/hsDeviceSetting/device/setting/recordtype", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("plan_type", 8); }}, -1, -2147483648));
    // The sound selection and sound settings routes declare the same three extras, with
    // settingType as an int. That key is camel case, while the other keys use underscores.
    atlas.put("/hsDeviceSetting/device/setting/soundselect", RouteMeta.build(RouteType.ACTIVITY, SoundSelectActivity.class, "/hsDeviceSetting/device/setting/soundselect", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("settingType", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/soundsetting", RouteMeta.build(RouteType.ACTIVITY, SundSettingActivity.class, "/hsDeviceSetting/device/setting/soundsetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("settingType", 3); }}, -1, -2147483648));
    // pos_id is an int extra declared only on this route.
    atlas.put("/hsDeviceSetting/device/setting/timezone", RouteMeta.build(RouteType.ACTIVITY, TimeZoneSettingActivity.class, "/hsDeviceSetting/device/setting/timezone", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("pos_id", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/volume", RouteMeta.build(RouteType.ACTIVITY, VolumeSettingActivity.class, "/hsDeviceSetting/device/setting/volume", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    atlas.put("/hsDeviceSetting/device/setting/watermarksetting", RouteMeta.build(RouteType.ACTIVITY, CustomWatermarkActivity.class, "/hsDeviceSetting/device/setting/watermarksetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // Routes that declare only the common pair, like this one, differ only in path and class.
    // Adding another means copying that pattern with a new, unique path.
    atlas.put("/hsDeviceSetting/device/setting/wifisetting", RouteMeta.build(RouteType.ACTIVITY, WifiSettingActivity.class, "/hsDeviceSetting/device/setting/wifisetting", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // share_method is a String extra. This route sits directly under /hsDeviceSetting/device
    // rather than /device/setting, like the alarm, OTA and settings hub routes.
    atlas.put("/hsDeviceSetting/device/share", RouteMeta.build(RouteType.ACTIVITY, HsDeviceShareActivity.class, "/hsDeviceSetting/device/share", "hsDeviceSetting", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("share_method", 8); }}, -1, -2147483648));
  }
}
