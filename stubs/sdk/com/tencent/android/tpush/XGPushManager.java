// Stand-in for the second push service's registration: the push host is not here, so this
// install's token is made once and kept in SharedPreferences; registering answers with it on the
// main thread.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("tpns_registration", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        if (XGPushConfig.debug) {
            Log.d("XGPushManager", "registered " + token);
        }
        String registered = token;
        // Always reports success with flag 0 and never calls onFail, while the push service
        // reports failures through onFail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(registered, 0));
    }

    /**
     * Nothing keeps a connection to the push host, so there is nothing to stop.
     */
    public static void stopPushService(Context context) {
    }
}
