/*
 * Adds one route, /smarthub/home, to the atlas given to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hs.main.home.smarthub.HsSmartHubManagerActivity;

import java.util.Map;

/**
 * Adds the smart-hub manager screen of the main module.
 */
public class ARouter$$Group$$smarthub implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // HashMap is spelled out with its package because only Map is imported; the map declares the
    // usual pair, device_id as a String and device_channel as an int.
    atlas.put("/smarthub/home", RouteMeta.build(RouteType.ACTIVITY, HsSmartHubManagerActivity.class, "/smarthub/home", "smarthub", new java.util.HashMap<String, Integer>(){{put("device_id", 8); put("device_channel", 3); }}, -1, -2147483648));
  }
}
