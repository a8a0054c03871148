/*
 * Adapts the router's SerializationService to GsonUtil, so that object-to-JSON and JSON-to-object
 * conversions requested by the router go through the same static Gson helpers.
 */
package com.hs.smart.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    /**
     * Left empty because every conversion delegates to static GsonUtil methods that need no setup.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return GsonUtil.jsonToObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return GsonUtil.objToJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return GsonUtil.jsonToObject(input, clazz);
    }
}
