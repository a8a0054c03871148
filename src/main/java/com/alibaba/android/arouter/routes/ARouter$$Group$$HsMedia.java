/*
 * Adds the media group's incoming-call and live-view activity routes to the route table. Both
 * targets take a device_id string and a device_channel int under the same names used by other
 * groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mellaza.longsevideo.ui.HSLiveActivity;
import com.mellaza.longsevideo.ui.HsCallIncomingActivity;

import java.util.Map;

public class ARouter$$Group$$HsMedia implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/HsMedia/call/incoming", RouteMeta.build(RouteType.ACTIVITY, HsCallIncomingActivity.class, "/hsmedia/call/incoming", "hsmedia", new java.util.HashMap<String, Integer>(){{put("CALL_EXPIRED_TIME", 3); put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
    // ONE_KEY_CALL is mapped to ordinal 0, a boolean, while PREVIEW_MODE and device_channel are
    // ints (3) and device_id is a string (8).
    atlas.put("/HsMedia/device/live", RouteMeta.build(RouteType.ACTIVITY, HSLiveActivity.class, "/hsmedia/device/live", "hsmedia", new java.util.HashMap<String, Integer>(){{put("device_id", 8); put("ONE_KEY_CALL", 0); put("PREVIEW_MODE", 3); put("device_channel", 3); }}, -1, -2147483648));
  }
}
