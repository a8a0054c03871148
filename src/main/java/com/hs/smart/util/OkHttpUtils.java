/*
 * Runs blocking GET requests through one shared OkHttp client with a 15-second connect timeout and
 * a 30-second read timeout.
 */
package com.hs.smart.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET downloads (files, m3u8 lists and their segments) on the calling thread.
 */
public class OkHttpUtils {

    private static final OkHttpUtils sInstance = new OkHttpUtils();
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpUtils getInstance() {
        return sInstance;
    }

    /**
     * @return the response, which the caller closes; null when the request failed
     */
    public Response getData(String url) {
        try {
            // execute blocks the calling thread. Any HTTP status, errors included, comes back as a
            // response, so callers check its code.
            return mClient.newCall(new Request.Builder().url(url).build()).execute();
        } catch (IOException | IllegalArgumentException e) {
            // A malformed URL, rejected by Request.Builder with IllegalArgumentException, also
            // yields null.
            e.printStackTrace();
            return null;
        }
    }
}
