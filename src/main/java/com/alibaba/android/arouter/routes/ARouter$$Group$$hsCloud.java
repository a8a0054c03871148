/*
 * Adds the four hsCloud activity routes to the route table passed in: cloud video, device message,
 * photo view and system message. Each call rebuilds every RouteMeta and its parameter map and puts
 * them under fixed keys. The keys start with "/hsCloud", but the stored path and group are
 * lowercased to "/hscloud" and "hscloud".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hs.cloud.HsPhotoViewActivity;
import com.hs.cloud.cloudvideo.HsCloudVideoActivity;
import com.hs.cloud.message.HsDeviceMessageActivity;
import com.hs.cloud.message.HsSystemMessageActivity;

import java.util.Map;

public class ARouter$$Group$$hsCloud implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ENABLE_AUDIO is declared as a boolean (ordinal 0), device_id as a string (8) and
    // device_channel as an int (3).
    atlas.put("/hsCloud/cloud/video", RouteMeta.build(RouteType.ACTIVITY, HsCloudVideoActivity.class, "/hscloud/cloud/video", "hscloud", new java.util.HashMap<String, Integer>(){{put("ENABLE_AUDIO", 0); put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // The device-message route adds alarm_id as a second string alongside the shared device_id and
    // device_channel extras.
    atlas.put("/hsCloud/device/message", RouteMeta.build(RouteType.ACTIVITY, HsDeviceMessageActivity.class, "/hscloud/device/message", "hscloud", new java.util.HashMap<String, Integer>(){{put("device_id", 8); put("alarm_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // IMAGE_PATH is a string here, the same name and type the main group's feedback-photo route
    // uses.
    atlas.put("/hsCloud/photo/view", RouteMeta.build(RouteType.ACTIVITY, HsPhotoViewActivity.class, "/hscloud/photo/view", "hscloud", new java.util.HashMap<String, Integer>(){{put("IMAGE_PATH", 8); }}, -1, -2147483648));
    // system_message_id is the only extra declared, and it is typed as a string (8).
    atlas.put("/hsCloud/system/message", RouteMeta.build(RouteType.ACTIVITY, HsSystemMessageActivity.class, "/hscloud/system/message", "hscloud", new java.util.HashMap<String, Integer>(){{put("system_message_id", 8); }}, -1, -2147483648));
  }
}
