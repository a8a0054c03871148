/*
 * Contributes a single key-to-class pair to the route map passed in; an existing entry under that
 * key is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hsMedia implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("HsMedia", ARouter$$Group$$HsMedia.class);
    }
}
