/*
 * Adds the account group's two activity routes to the route table ARouter passes in. Each entry is
 * keyed by its mixed-case path and holds the target class and a lowercase copy of the path and
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hs.account.HsAccountActivity;
import com.hs.account.login.AuthorizedLoginActivity;

import java.util.Map;

public class ARouter$$Group$$HsAccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map gives an extra's name and an ARouter TypeKind ordinal: three string
    // extras (8) and one int extra (3). The -1 is the priority and the last argument is
    // Integer.MIN_VALUE as the extra flags.
    atlas.put("/HsAccount/account/authorization", RouteMeta.build(RouteType.ACTIVITY, AuthorizedLoginActivity.class, "/hsaccount/account/authorization", "hsaccount", new java.util.HashMap<String, Integer>(){{put("scan_token", 8); put("scan_host", 8); put("scan_expire", 8); put("scan_result", 3); }}, -1, -2147483648));
    atlas.put("/HsAccount/account/login", RouteMeta.build(RouteType.ACTIVITY, HsAccountActivity.class, "/hsaccount/account/login", "hsaccount", null, -1, -2147483648));
  }
}
