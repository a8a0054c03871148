/*
 * Keeps account-side strings in their own private preferences file. init must run first; before
 * it, reads return null and writes are dropped.
 */
package com.hs.smart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the account side: the third-party login token and the permissions that
 * were already asked for.
 */
public class SharePreferenceManager {

    private static final String KEY_THIRD_LOGIN_TOKEN = "third_login_token";
    private static final SharePreferenceManager sInstance = new SharePreferenceManager();
    private SharedPreferences mSp;

    public static SharePreferenceManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences("hs_share_preference", Context.MODE_PRIVATE);
    }

    public String getStringCache(String key) {
        // Also null when the key was never stored; getStringCache("third_login_token") reads back
        // what setThirdLoginToken wrote.
        return mSp == null ? null : mSp.getString(key, null);
    }

    public void setThirdLoginToken(String token) {
        if (mSp != null) {
            mSp.edit().putString(KEY_THIRD_LOGIN_TOKEN, token).apply();
        }
    }
}
