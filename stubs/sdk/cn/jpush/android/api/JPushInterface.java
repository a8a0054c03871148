// Stand-in for the push service's API: the registration id that JPushUPSManager.registerToken
// gave this install, "" while not registered.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("push_registration", Context.MODE_PRIVATE);
        return preferences.getBoolean("registered", false) ? preferences.getString("id", "") : "";
    }
}
