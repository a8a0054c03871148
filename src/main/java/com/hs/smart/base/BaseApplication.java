/*
 * Holds a process-wide handle to the application and a cache of soft references to activities,
 * which the close methods walk to finish activities by class. In onCreate it reads the screen size
 * in pixels and then publishes itself through getInstance. Cache access is guarded by a lock on
 * the BaseApplication class object, so registering and closing can run on different threads.
 * Entries whose referent has been cleared are never matched or finished.
 */
package com.hs.smart.base;

import android.app.Activity;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;

import com.hs.smart.log.LogUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App基础类，主要用于缓存管理Activity
 */
public class BaseApplication extends MultiDexApplication {
    /**
     * Soft references keep the cache from holding activities strongly, so an entry can return null
     * and has to be checked before use.
     */
    protected List<SoftReference<Activity>> activitys;

    private static BaseApplication mInstance = null;
    // screen
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;

    public BaseApplication() {
        activitys = new ArrayList<>();
    }

    public void init() {
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initScreenSize();
        // Assigned after initScreenSize, so any non-null instance already carries the screen size.
        mInstance = this;
    }

    private void initScreenSize() {
        // screen
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        LogUtils.d("初始化屏幕参数："+mScreenWidth + " x " + mScreenHeight);
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void addActivity(Activity activity) {
        synchronized (BaseApplication.class) {
            activitys.add(new SoftReference<>(activity));
        }
    }

    /**
     * 只从缓存中移除，不会finish该activity。
     *
     * @param activity
     */
    public void removeActivityFromCache(Activity activity) {
        synchronized (BaseApplication.class) {
            int size = activitys.size();
            // Matches by identity and stops at the first hit, so an activity registered twice
            // still leaves a second entry.
            for (int i = 0; i < size; i++) {
                SoftReference<Activity> ref = activitys.get(i);
                Activity a = ref.get();
                if (a != null && a == activity) {
                    activitys.remove(ref);
                    break;
                }
            }
        }
    }

    /**
     * 关闭第一个属于cls的activity
     *
     * @param cls Activity class
     * @return 是否找到并关闭
     */
    public synchronized boolean closeActivity(Class<? extends Activity> cls) {
        synchronized (BaseApplication.class) {
            int size = activitys.size();
            for (int i = 0; i < size; i++) {
                SoftReference<Activity> ref = activitys.get(i);
                Activity a = ref.get();
                // Requires an exact class match, so subclasses of cls are not closed. The entry is
                // removed before finish so later lookups no longer find it.
                if (a != null && a.getClass() == cls) {
                    activitys.remove(ref);
                    a.finish();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 关闭除cls之外的所有activity
     *
     * @param cls
     */
    public void destoryOtherActivity(Class<? extends Activity> cls) {
        synchronized (BaseApplication.class) {
            int size = activitys.size();
            for (int i = 0; i < size; i++) {
                SoftReference<Activity> ref = activitys.get(i);
                Activity a = ref.get();
                // Finishes each live activity of another class but removes no entries, so the
                // finished activities stay in the cache.
                if (a != null && a.getClass() != cls) {
                    a.finish();
                }
            }
        }
    }

    public void closeAllActivity() {
        synchronized (BaseApplication.class) {
            if (activitys != null) {
                Iterator<SoftReference<Activity>> iterator = activitys.iterator();
                while (iterator.hasNext()) {
                    Activity activity = iterator.next().get();
                    if (activity != null) {
                        LogUtils.d("关闭activity:" +activity.getClass().getSimpleName());
                        activity.finish();
                    }
                    // Every entry is dropped, whether or not its referent was still alive, leaving
                    // the cache empty.
                    iterator.remove();
                }
            }
        }
    }

    public void closeAllActivityExcludeSelf(Class<?> clazz) {
        synchronized (BaseApplication.class) {
            if (activitys != null) {
                Iterator<SoftReference<Activity>> iterator = activitys.iterator();
                while (iterator.hasNext()) {
                    Activity activity = iterator.next().get();
                    if (activity != null) {
                        // Compares class names and skips activities that are already finishing.
                        // Only entries it finishes are removed, so cleared references and entries
                        // of clazz stay.
                        if (!activity.getClass().getName().equals(clazz.getName()) && !activity.isFinishing()) {
                            LogUtils.d("关闭activity:" +activity.getClass().getSimpleName());
                            activity.finish();
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * True as soon as one live cached activity has exactly class cls; subclasses do not count.
     */
    public boolean activityAlreadyLaunched(Class<? extends Activity> cls) {
        boolean alreadyLaunched = false;
        synchronized (BaseApplication.class) {
            if (activitys != null) {
                for (SoftReference<Activity> softReference : activitys) {
                    Activity activity = softReference.get();
                    if (activity != null ) {
                       if(activity.getClass() == cls) {
                           alreadyLaunched = true;
                           break;
                       }
                    }
                }
            }
        }
        return alreadyLaunched;
    }

    /**
     * Returns the cache list itself, so callers reach it without taking the class lock.
     */
    public List<SoftReference<Activity>> getActivityCacheList() {
        return activitys;
    }
}
