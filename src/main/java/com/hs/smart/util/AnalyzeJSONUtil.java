/*
 * Parses JSON text into an instance of a given class by passing both straight to
 * GsonUtil.jsonToObject.
 */
package com.hs.smart.util;

public class AnalyzeJSONUtil {

    /**
     * Parses a JSON response body into the given class.
     */
    public static <T> T getResult(String json, Class<T> clazz) {
        return GsonUtil.jsonToObject(json, clazz);
    }
}
