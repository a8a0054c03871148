// Stand-in for the push service's registration: the push host is not here, so this install's
// registration id is made once and kept in SharedPreferences; registering answers with it on the
// main thread.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushUPSManager {

    /**
     * The three keys go unused and success is fixed at 0; the real SDK sends them to the push
     * server, which can refuse.
     */
    public static void registerToken(Context context, String appKey, String appId, String appSecret,
                                     UPSRegisterCallBack callback) {
        SharedPreferences preferences = preferences(context);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        preferences.edit().putString("id", id).putBoolean("registered", true).apply();
        TokenResult result = new TokenResult(id, 0);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    public static void unRegisterToken(Context context, UPSUnRegisterCallBack callback) {
        preferences(context).edit().putBoolean("registered", false).apply();
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new TokenResult(null, 0)));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("push_registration", Context.MODE_PRIVATE);
    }
}
