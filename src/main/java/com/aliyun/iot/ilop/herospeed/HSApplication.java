/*
 * Sets up the application process in two stages and keeps a log of activity lifecycle events.
 * onCreate stores the static instance, turns off night mode, initialises the base core, the string
 * caches, preferences, language support and ARouter. It then runs init only when the cached
 * "is_agrees_server" flag is "true", so on a fresh install the third-party SDKs, HTTP client,
 * databases, Bluetooth and crash handler stay off until init is called later. The lifecycle
 * listener that init registers adds each created activity to the inherited activity cache and
 * removes it on destroy, and getActivityStackString reads that same cache.
 */
package com.aliyun.iot.ilop.herospeed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache;
import com.hs.account.HsAccountActivity;
import com.hs.http.LongSeHttp;
import com.hs.main.launcher.HsLauncherActivity;
import com.hs.smart.base.BaseApplication;
import com.hs.smart.base.BaseCore;
import com.hs.smart.constants.Constants;
import com.hs.smart.db.DBHelper;
import com.hs.smart.db.HsDBUtil;
import com.hs.smart.device.api.HsDeviceRequest;
import com.hs.smart.interfaces.HttpApi;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.HsStringCache;
import com.hs.smart.util.LoginHandler;
import com.hs.smart.util.LongSeUncaughtExceptionHandler;
import com.hs.smart.util.MultiLanguageUtil;
import com.hs.smart.util.SharePreferenceManager;
import com.hs.smart.util.StringCacheUtil;
import com.hs.smart.util.bluetooth.HsBluetoothManager;

public class HSApplication extends BaseApplication {
    private boolean isKilled = true;
    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before
     * Application.onCreate.
     */
    public static HSApplication ctx;


    public static HSApplication getInstance() {
        return ctx;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("LongSe", "HsApplication:onCreate() " + this);
        ctx = this;
        //夜间模式禁止
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        BaseCore.getInstance().init(this);
        HsStringCache.getInstance().init(this);
        StringCacheUtil.getInstance().init(this);
        SharePreferenceManager.getInstance().init(this);
        MultiLanguageUtil.init(this);

        initARouter();
        // The default "false" means a missing key counts as not agreed, so init is skipped.
        String flag = HsStringCache.getInstance().queryCache("is_agrees_server", "false");
        if ("true".equals(flag)) {
            init();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded when onCreate and init first touch them.
        MultiDex.install(this);
    }

    @Override
    public void init() {
        // Base-class setup runs first, before the logging, HTTP, database and Bluetooth setup that
        // follows.
        super.init();
        LogUtils.init();
        StringCache.getInstance().init(this);

        LongSeHttp.INSTANCE.init(this, HttpApi.getBaseApi());
        HsDeviceRequest.Companion.getInstance().setApplication(this);

        HsDBUtil.INSTANCE.init(this);
        LogUtils.i(this + " packageName:" + getPackageName() + " pid:" + android.os.Process.myPid() + " 初始化第三方SDK");

        /**
         * 数据库
         */
        DBHelper.getInstance().init(this);

        activityListener();
        HsBluetoothManager.getInstance().initSdk(this, 5);

        // Installed last, so a crash thrown by any of the earlier setup calls still goes to
        // whatever handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new LongSeUncaughtExceptionHandler());
    }

    private void initARouter() {
        ARouter.init(this);
    }

    /**
     * Walks the cached activity references in order and joins the simple names of those neither
     * finishing nor destroyed, each followed by "->". For example, a live launcher and a live
     * settings screen give "HsLauncherActivity->SettingsActivity->". An empty cache gives "".
     */
    private String getActivityStackString() {
        StringBuilder sb = new StringBuilder();
        int len = activitys.size();
        for (int i = 0; i < len; i++) {
            Activity activity = activitys.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                sb.append(activity.getClass().getSimpleName()).append("->");
            }
        }
        return sb.toString();
    }

    private void activityListener() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.w("LifeCycle", activity.getClass().getName() + " -> onActivityCreated");
                // An empty cache on creation means this is the first activity in the process. If
                // that first activity is neither the launcher nor the account screen, the process
                // was probably recreated straight into a deeper screen, and that case is logged as
                // "killed". The check only logs and never changes the flow.
                if (activitys.size() <= 0) {
                    if (!activity.getClass().getSimpleName().equals(HsLauncherActivity.class.getSimpleName())
                            && !activity.getClass().getSimpleName().equals(HsAccountActivity.class.getSimpleName())) {
                        LogUtils.d("ACTIVITY HAS BEEN KILLED");
                    } else {
                        LogUtils.d("ACTIVITY HAS NOT BEEN KILLED activitys.size():" + activitys.size());
                    }
                } else {
                    LogUtils.d("ACTIVITY HAS NOT BEEN KILLED activitys.size():" + activitys.size());
                }
                // The new activity is added after the size check, so the check sees the cache as
                // it was before this activity.
                addActivity(activity);
                LogUtils.d("Current activity stack : " + getActivityStackString());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils.w("LifeCycle", activity.getClass().getName() + " -> onActivityResumed");
                // Cleared on every resume, so the flag only stays set while no activity has
                // resumed since it was raised.
                Constants.isPhotoOrCamera = false;
                // The wake-up log is written only once for each change of Constants.isActive from
                // false to true. Other code has to reset it to false for the next return to be
                // logged.
                if (!Constants.isActive) {
                    Constants.isActive = true;
                    boolean login = false;
                    if (LoginHandler.INSTANCE.getMyUserInfo() != null) {
                        login = true;
                    }
                    LogUtils.i("程序从后台唤醒" + " GESTURE_LOCK=>" + HsStringCache.getInstance().queryCache("gesture_lock", "false")
                            + " login->" + login + " size ->" + HSApplication.getInstance().getActivityCacheList().size() + " activity:" + activity.getClass().getSimpleName());
                }

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils.w("LifeCycle", activity.getClass().getName() + " -> onActivityStopped");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                LogUtils.w( activity.getClass().getName() + " -> onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The activity is removed from the cache before the size is logged, so the logged
                // size already leaves out this activity.
                removeActivityFromCache(activity);
                LogUtils.w("LifeCycle", activity.getClass().getName() + " -> onActivityDestroyed activitySize:" + activitys.size());
            }
        });
    }

}
