/*
 * Adds one group entry to the caller's route map; it stores the group class itself, not an
 * instance of it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hsDeviceSetting implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("hsDeviceSetting", ARouter$$Group$$hsDeviceSetting.class);
    }
}
