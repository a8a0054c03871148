/*
 * Registers two route groups in the given map, so one loadInto call makes both known.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$main implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("Main", ARouter$$Group$$Main.class);
        // Added after Main; the order matters only if a key repeats, since the later put wins.
        routes.put("smarthub", ARouter$$Group$$smarthub.class);
    }
}
