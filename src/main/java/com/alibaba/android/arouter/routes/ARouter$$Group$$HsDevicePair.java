/*
 * Adds the device-pairing group's two activity routes to the route table passed in. Every call
 * puts the same two keys, so a repeated call replaces the entries rather than adding to them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hs.devicepair.ui.HsDevicePairingActivity;
import com.hs.devicepair.ui.HsScanActivity;

import java.util.Map;

public class ARouter$$Group$$HsDevicePair implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass filled by its instance initializer. It
    // lists the extras to inject with TypeKind ordinals: 3 for int fields such as DEVICE_TYPE and
    // 8 for strings such as device_id.
    atlas.put("/HsDevicePair/pair/entrance", RouteMeta.build(RouteType.ACTIVITY, HsDevicePairingActivity.class, "/hsdevicepair/pair/entrance", "hsdevicepair", new java.util.HashMap<String, Integer>(){{put("DEVICE_ONLINE", 8); put("DEVICE_TYPE", 3); put("device_id", 8); put("DEVICE_ERROR_CODE", 8); put("smart_hub_device_id", 8); put("DEVICE_PAIR_MODE", 3); put("device_channel", 3); }}, -1, -2147483648));
    // The scan route declares one string extra, so any other value passed in the bundle has no
    // typed entry here.
    atlas.put("/HsDevicePair/pair/scan", RouteMeta.build(RouteType.ACTIVITY, HsScanActivity.class, "/hsdevicepair/pair/scan", "hsdevicepair", new java.util.HashMap<String, Integer>(){{put("scan_scan_mode", 8); }}, -1, -2147483648));
  }
}
