/*
 * Adds one entry to ARouter's group index: the group name mapped to the class whose loadInto lists
 * that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hsCloud implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The key is the group as the paths spell it ("/hsCloud/..."), so it keeps the capital C.
        routes.put("hsCloud", ARouter$$Group$$hsCloud.class);
    }
}
