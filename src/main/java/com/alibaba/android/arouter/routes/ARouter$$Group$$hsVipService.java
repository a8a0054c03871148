/*
 * Puts the three hsVipService routes into ARouter's atlas, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xc.sv360.vip.HsCloudServiceActivity;
import com.xc.sv360.vip.HsOrderActivity;
import com.xc.sv360.vip.version2.HsCloudServiceActivityV2;

import java.util.HashMap;
import java.util.Map;

/**
 * Cloud storage and 4G data plan screens (group "hsVipService", named by ARouter$$Root$$hsVipService).
 */
public class ARouter$$Group$$hsVipService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps the mixed case of hsVipService, while the path and group stored inside its
    // RouteMeta are lower case. A lookup in the atlas finds the entry only with the mixed-case
    // key.
    atlas.put("/hsVipService/home/activity", RouteMeta.build(RouteType.ACTIVITY, HsCloudServiceActivity.class, "/hsvipservice/home/activity", "hsvipservice", new HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); put("set_type", 8); }}, -1, -2147483648));
    // The order screen declares no extras.
    atlas.put("/hsVipService/home/vip/orderactivity", RouteMeta.build(RouteType.ACTIVITY, HsOrderActivity.class, "/hsvipservice/home/vip/orderactivity", "hsvipservice", new HashMap<String, Integer>(), -1, -2147483648));
    // Declares five extras: cloud_intent and cloud_package_id are Strings next to device_id, and
    // cloud_config_id is an int like device_channel.
    atlas.put("/hsVipService/home/vip/version2", RouteMeta.build(RouteType.ACTIVITY, HsCloudServiceActivityV2.class, "/hsvipservice/home/vip/version2", "hsvipservice", new HashMap<String, Integer>(){{put("cloud_intent", 8); put("device_id", 8); put("device_channel", 3); put("cloud_package_id", 8); put("cloud_config_id", 3); }}, -1, -2147483648));
  }
}
