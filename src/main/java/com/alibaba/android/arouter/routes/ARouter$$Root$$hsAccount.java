/*
 * Adds one entry to ARouter's group index, mapping a group name to its route-group class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the account module's route group.
 */
public class ARouter$$Root$$hsAccount implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Keys are case-sensitive: this entry is found only as HsAccount, with a capital H, unlike
        // the class name.
        routes.put("HsAccount", ARouter$$Group$$HsAccount.class);
    }
}
