/*
 * Registers the one route of the hsSmart group into the atlas ARouter passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xc.sv360.smart.HsSmartAssistantActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The smart-assistant screen (group "hsSmart", named by ARouter$$Root$$hsSmart).
 */
public class ARouter$$Group$$hsSmart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The empty parameter map declares no typed extras for this screen.
    atlas.put("/hsSmart/home/smart/activity", RouteMeta.build(RouteType.ACTIVITY, HsSmartAssistantActivity.class, "/hsSmart/home/smart/activity", "hsSmart", new HashMap<String, Integer>(), -1, -2147483648));
  }
}
