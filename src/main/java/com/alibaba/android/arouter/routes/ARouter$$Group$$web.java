/*
 * Puts the recharge web page route into the atlas under group "web", which is the first segment of
 * its path. The only extra it declares is url, with code 8 for a String.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.xc.sv360.vip.version2.HsDataRechargeWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The 4G data recharge web page (group "web", named by ARouter$$Root$$hsVipService).
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/recharge/activity", RouteMeta.build(RouteType.ACTIVITY, HsDataRechargeWebActivity.class, "/web/recharge/activity", "web", new HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
