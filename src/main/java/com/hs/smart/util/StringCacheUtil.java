/*
 * Runs HsStringCache's logic on its own "string_cache_util" file. Its init must be called
 * separately, since each instance holds its own preferences.
 */
package com.hs.smart.util;

/**
 * A second string cache with its own file, for the traffic counters of the player service
 * ("flow_use", "flow_open"); it works as HsStringCache.
 */
public class StringCacheUtil extends HsStringCache {

    private static final StringCacheUtil sInstance = new StringCacheUtil();

    private StringCacheUtil() {
        super("string_cache_util");
    }

    public static StringCacheUtil getInstance() {
        return sInstance;
    }
}
