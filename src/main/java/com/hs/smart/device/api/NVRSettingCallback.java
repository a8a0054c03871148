/*
 * Lets NVR setting requests report their reply or an error; onSuccess may throw JSONException
 * while it parses.
 */
package com.hs.smart.device.api;

import org.json.JSONException;

/**
 * Result of an NVR setting request: the reply data (JSON text), or the error text.
 */
public interface NVRSettingCallback<T> {
    void onSuccess(T data) throws JSONException;

    void onFailed(String message);
}
