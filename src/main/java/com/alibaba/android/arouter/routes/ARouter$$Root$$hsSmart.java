/*
 * Writes one group key and its group class into the map the caller supplies; nothing is returned
 * or kept here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hsSmart implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("hsSmart", ARouter$$Group$$hsSmart.class);
    }
}
