/*
 * Returns a stable device id, preferring the system ANDROID_ID and otherwise a random id that is
 * stored once in SPUtils.
 */
package com.hs.smart.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class UserUtil {

    private static final String KEY_ONLY_ID = "only_android_id";

    /**
     * The device's ANDROID_ID; where the system gives none, an id made once and kept in SPUtils,
     * so the same device always reports the same id.
     */
    public static String getOnlyAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty system id, like a null one, falls through to the stored id.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SPUtils sp = SPUtils.getInstance(context);
        id = sp.getString(KEY_ONLY_ID);
        if (TextUtils.isEmpty(id)) {
            // A random UUID without dashes: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.put(KEY_ONLY_ID, id);
        }
        return id;
    }
}
