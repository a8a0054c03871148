/*
 * Registers two route groups in the caller's map, pairing each key with the class that holds its
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hsVipService implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("hsVipService", ARouter$$Group$$hsVipService.class);
        // The second group is added by the same call, so both always appear together.
        routes.put("web", ARouter$$Group$$web.class);
    }
}
