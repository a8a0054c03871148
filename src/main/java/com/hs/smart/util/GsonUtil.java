package com.hs.smart.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    /**
     * A single default Gson instance is shared across all calls, since Gson keeps no per-call
     * state.
     */
    private static final Gson gson = new GsonBuilder().create();
    private static Gson formatGson;

    public static Gson getGson() {
        return gson;
    }

    public static Gson getFormatGson() {
        // Built on first use with pretty printing; the compact instance above is unaffected.
        if (null == formatGson) {
            formatGson = new GsonBuilder().setPrettyPrinting().create();
        }
        return formatGson;
    }

    /**
     * 将bean对象转换为json串
     *
     * @param t t
     * @return String
     */
    public static String objToJson(Object t) {
        return gson.toJson(t);
    }

    /**
     * 将bean对象转换为json格式化串
     *
     * @param t t
     * @return String
     */
    public static String objToFormatJson(Object t) {
        return getFormatGson().toJson(t);
    }

    /**
     * 解析json串
     *
     * @param json json
     * @param clazz clazz
     * @param <T> T
     * @return T
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 解析json串
     *
     * @param json json
     * @param type type
     * @param <T> T
     * @return T
     */
    public static <T> T jsonToObject(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * 解析json串
     *
     * @param json json
     * @param clazz clazz
     * @param <T> T
     * @return List<T>
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at runtime, so the elements are clazz instances
        // rather than generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
