/*
 * Adds the common group's web-page activity route to the route table passed in by ARouter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hs.smart.base.HsWebActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route declares two string extras (ordinal 8), web_title and url. Priority -1 and extra
    // flags Integer.MIN_VALUE match every other route in these groups.
    atlas.put("/common/web/activity", RouteMeta.build(RouteType.ACTIVITY, HsWebActivity.class, "/common/web/activity", "common", new java.util.HashMap<String, Integer>(){{put("web_title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
