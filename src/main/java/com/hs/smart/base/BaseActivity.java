/*
 * Base activity that sizes every screen to a 360 dp wide layout, computes top and bottom safe
 * insets, and makes the status bar transparent during onCreate. onCreate also registers with
 * EventBus and a connectivity receiver, and onDestroy undoes those registrations. Network changes
 * reach onNetChange from the receiver, which updates mNetMobile and HsDeviceCaches and then calls
 * the onNetStateChange hook. Dialog helpers keep weak references in mDialogs so that onDestroy can
 * dismiss dialogs still showing. isShowing, kept by onResume and onPause, decides whether
 * showProgressDialog does anything.
 */
package com.hs.smart.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.fenlenia.lsapp.bitdogbro.common.R;
import com.hs.smart.bean.EventResult;
import com.hs.smart.constants.Constants;
import com.hs.smart.dialog.HsLoadingDialog;
import com.hs.smart.dialog.HsToastDialog;
import com.hs.smart.interfaces.IHsMenuItem;
import com.hs.smart.log.LogUtils;
import com.hs.smart.net.NetBroadcastReceiver;
import com.hs.smart.net.NetUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.JumpPermissionUtils;
import com.hs.smart.util.MainHandler;
import com.hs.smart.util.MultiLanguageUtil;
import com.hs.smart.util.SPUtils;
import com.hs.smart.view.HsBottomMenuDialog;
import com.hs.smart.view.HsCommonDialog;
import com.hs.smart.view.HsSideMenuDialog;
import com.hs.smart.view.TipPop;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing NetBroadcastReceiver.NetEvevt lets the receiver built in registerBroadcast call
 * back into onNetChange on this activity.
 */
public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvevt {

    /**
     * Request codes exposed for subclasses. onActivityResult here forwards every code unchanged,
     * so these only need to stay distinct from the other codes a subclass uses.
     */
    public static final int WRITE_EXTERNAL = 0x001;
    public static final int CAMERA_PERMISSION = 0x002;
    public static final int SCAN_WIFI = 0x003;
    public static final int LOCATION_PERMISSION = 0x004;

    /**
     * Assigned to this in onCreate after super.onCreate, so it is null before then. The toast
     * helpers and addStateBarHeight read it.
     */
    public Context mContext;

    public static final int IMAGE_PREW = 0x005;

    public static final int CAMERA_PREW = 0x006;

    /**
     * Replaced on each showProgressDialog call and cleared by dismissProgressDialog or onDestroy.
     */
    protected HsLoadingDialog mLoadingDialog;

    /**
     * Created lazily by toast() and then reused for every later message.
     */
    private HsToastDialog toastDialog;

    /**
     * Created and registered in registerBroadcast during onCreate, and unregistered in onDestroy.
     */
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * Last known network state. onNetChange writes 1 or -1, and inspectNet writes whatever NetUtil
     * returns. The default is 0, which isNetConnect counts as connected, so the state reads as
     * connected before any update.
     */
    private int mNetMobile;

    /**
     * Exact getSimpleName values that autoFitNavBar leaves alone. It reads this array inside
     * onCreate, so a subclass that replaces it must do so before super.onCreate runs, for example
     * in a field initializer.
     */
    protected String[] mAutoFitNavBarSimpleNameList = {
            "HSLiveActivity"
            , "HsCloudVideoActivity"
    };
    /**
     * Top safe distance in pixels. initSafeTopRect sets it, and the insets listener fills it from
     * the status bar inset only while it is still 0.
     */
    protected int mSafeTopDistance;
    /**
     * Bottom navigation bar inset in pixels. Only the insets listener in autoFitNavBar writes it,
     * so it stays 0 for excluded classes and until insets are first dispatched.
     */
    protected int mSafeTopNavBarDistance;

    public int getSafeTopDistance() {
        return mSafeTopDistance;
    }

    /**
     * Returns the bottom navigation bar inset. showBottomMenuDialog passes this value to its
     * dialog.
     */
    public int getSafeNavBarDistance() {
        return mSafeTopNavBarDistance;
    }

    /**
     * Baseline density and scaledDensity copied from the application metrics on the first
     * setCustomDensity call. A density of 0 means they have not been captured yet. These are
     * instance fields, so each activity instance captures them and registers its own callback.
     */
    private float sNoncompatDensity;
    private float sNoncompatScaledDensity;
    /**
     * Registered with the Application and removed in onDestroy. The anonymous class holds this
     * activity, so it must not outlive it.
     */
    private ComponentCallbacks mDensityCallbacks;

    /**
     * Forces density so that 360 dp spans the current screen width, and keeps the user's font
     * scale as the ratio between scaledDensity and density. It writes both the application and the
     * activity metrics so that lookups through either context agree. It runs before super.onCreate
     * so that anything inflated afterwards sees the new values.
     */
    protected void setCustomDensity(Activity activity, final Application application) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Capture happens once per instance. Later calls reuse the stored baseline instead of
        // reading values this method has already overwritten.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            // 添加字体变化的监听
            mDensityCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Re-reads scaledDensity after a font scale change so the next
                    // setCustomDensity call keeps the new ratio. The density baseline is not
                    // refreshed here.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            };
            application.registerComponentCallbacks(mDensityCallbacks);
        }
        // 统一density密度根据屏幕宽度
        float targetDensity = appDisplayMetrics.widthPixels / 360f;
        //统一字体大小
        float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        // The dpi value follows the 160 dpi baseline. A widthPixels of 1080 gives a targetDensity
        // of 3.0 and 480 dpi. With a baseline scaledDensity to density ratio of 1.1,
        // targetScaledDensity becomes 3.3. In landscape, widthPixels is the long side, so density
        // grows.
        int targetDensityDpi = (int) (160 * targetDensity);

        // Writes into the DisplayMetrics object held by the Resources, which is why later
        // dimension lookups through these Resources pick up the change.
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity can have its own Resources, separate from the application's, especially
        // after attachBaseContext wraps the context, so its metrics are set separately.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * The order matters here. Density is set and the no-title feature is requested before
     * super.onCreate, and the orientation workaround must also precede it because the platform
     * checks translucent activities with a fixed orientation there. Inset handling follows
     * super.onCreate so that the window and its content frame can be looked up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setCustomDensity(this, getApplication());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The reflection path runs only on API level 26 exactly. All other levels go straight to
        // super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //Android 8.0版本，透明主题和指定方向无法同时使用
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        initSafeTopRect();

        autoFitNavBar();

        mContext = this;
        // Registration works because onEventMainThread carries @Subscribe. EventBus throws at
        // register time for a class with no subscriber methods.
        EventBus.getDefault().register(this);
        // Called after autoFitNavBar, so its setSystemUiVisibility calls are the last ones applied
        // during onCreate.
        setStatusBarFullTransparent();
        Display defaultDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        display = defaultDisplay;
        // Paired with unregisterReceiver in onDestroy. Each onCreate builds a new receiver
        // instance.
        registerBroadcast();
    }

    /**
     * On API 30 and above, the bottom edge of the first display cutout rect becomes the top safe
     * distance. For example, a rect of (480,0,600,96) gives 96. With no cutout the value stays 0
     * and the insets listener later substitutes the status bar inset. Below API 30 it uses the
     * status_bar_height system dimension.
     */
    protected void initSafeTopRect() {
        if (Build.VERSION.SDK_INT >= 30) {
            // 使用新的 WindowMetricsCalculator 来计算 WindowMetrics
            WindowMetrics windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this);
            DisplayCutoutCompat displayCutoutCompat = windowMetrics.getWindowInsets().getDisplayCutout();
            if(displayCutoutCompat != null) {
                List<Rect> rects = displayCutoutCompat.getBoundingRects();
                if(!rects.isEmpty()) {
                    Rect boundingRect = rects.get(0);
                    mSafeTopDistance = boundingRect.bottom;
                }
            }
        } else {
            mSafeTopDistance = getStatusBarHeight(this);
        }
    }

    /**
     * Compares the runtime subclass's simple name against mAutoFitNavBarSimpleNameList. For every
     * class not listed, content is drawn behind the system bars and the first child of the content
     * frame is lifted above the navigation bar.
     */
    private void autoFitNavBar() {
        String simpleName = getClass().getSimpleName();
        boolean isExcluded = false;
        for (String name : mAutoFitNavBarSimpleNameList) {
            if(name.equals(simpleName)) {
                isExcluded = true;
                break;
            }
        }
        // 列表中的页面不做处理，其余页面让内容延伸到状态栏和导航栏后面
        if (!isExcluded) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // 根据底部 inset 设置 Margin 以避开导航栏
                    Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    // Fills the top distance only when initSafeTopRect found nothing, so a
                    // cutout-derived value takes precedence over the status bar inset.
                    if(mSafeTopDistance == 0) {
                        mSafeTopDistance = statusBarInsets.top;
                    }
                    Insets inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // Updated on every insets dispatch, so a change in navigation bar height is
                    // reflected in later getSafeNavBarDistance calls.
                    mSafeTopNavBarDistance = inset.bottom;
                    if(v instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) v;
                        if(viewGroup.getChildCount() > 0) {
                            ViewGroup.LayoutParams layoutParams = viewGroup.getChildAt(0).getLayoutParams();
                            // Only a first child using FrameLayout.LayoutParams gets the bottom
                            // margin, and other layout param types are left untouched. No top
                            // margin is set, so subclasses offset their headers with
                            // getSafeTopDistance themselves.
                            if(layoutParams instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, inset.bottom);
                            }
                        }
                    }
                    // Returning CONSUMED stops these insets from reaching descendants, so child
                    // views cannot react to them themselves.
                    return WindowInsetsCompat.CONSUMED;
                }
            });
        }
        // Logged synchronously in onCreate, before the first layout pass dispatches insets, so
        // Bottom shows 0 here. Top reflects only initSafeTopRect.
        LogUtils.i("BaseActivity Safe Distance = Top:" + mSafeTopDistance + " , Bottom" + mSafeTopNavBarDistance);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity's resources come from the context that MultiLanguageUtil returns, which is
        // what setCustomDensity later modifies.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // statusColor is a color resource id resolved through getColor, not an ARGB value. A raw
        // color int throws Resources.NotFoundException. The status bar color only applies when
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which
        // explains the two flag calls before it.
        Window window = activity.getWindow();

        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //设置状态栏颜色
        window.setStatusBarColor(activity.getColor(statusColor));
    }

    /**
     * 透明状态栏
     *
     * @param activity 需要设置的activity
     */
    public static void transparencyBar(Activity activity) {
        // Static version of setStatusBarFullTransparent for any Activity. It does not set the
        // status bar text color, so the light status bar flag ends up cleared.
        Window window = activity.getWindow();
        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置系统UI元素的可见性
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    //-----------------------------------------------------------------------------------------------

    /**
     * android 8、8.1系统，Activity在透明主题时，调用setRequestedOrientatio会报错；
     * 这是因为8.0系统存在一个bug，请求透明主题的activity使用非透明orientation是造成上述错误的原因。bug的表现就是调用setRequestedOrientatio会触发错误。
     * 该方法用来在8.1系统去掉强制竖屏的项，保证透明主题的activity能够正常显示。
     */
    private boolean fixOrientation() {
        // Uses reflection to reset the private mActivityInfo orientation of this activity to
        // UNSPECIFIED in place, so super.onCreate sees no fixed orientation. It returns true on
        // success. Any reflection failure is printed and returns false, leaving the orientation as
        // declared.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * android 8、8.1系统，Activity在透明主题时，调用setRequestedOrientatio会报错，
     * 这是因为8.0系统存在一个bug，请求透明主题的activity使用非透明orientation是造成上述错误的原因。bug的表现就是调用setRequestedOrientatio会触发错误。
     * 该方法用来在8.1系统去强制竖屏的时候不调用setRequestedOrientatio，保证透明主题的activity能够正常显示。
     */
    private boolean isTranslucentOrFloating() {
        // Reads the hidden Window styleable array, resolves it against this activity's theme, and
        // invokes the hidden static ActivityInfo.isTranslucentOrFloating. If any step throws, the
        // result stays false, so callers treat the activity as opaque and leave orientation
        // handling unchanged.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * True only between onResume and onPause. showProgressDialog does nothing while it is false.
     */
    public boolean isShowing;


    //-----------------------------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when another activity of this app covers this one. In that case the
        // process is still foreground, so Constants.isActive stays unchanged.
        // Constants.isPhotoOrCamera blocks the background switch while it is set.
        if (!isAppOnForeground() && !Constants.isPhotoOrCamera) {
            Constants.isActive = false;
            LogUtils.i("程序进入后台");
        }
    }

    /**
     * 判断程序由前到后台还是后台到前台切换的依据
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the process named exactly after the package counts, and only at
        // IMPORTANCE_FOREGROUND. Activities in separately named processes are not matched, and a
        // null process list gives false.
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    //-----------------------------------------------------------------------------------------------

    public boolean mDarkMode = false;

    /**
     * Both this flag and mDarkMode are read inside onCreate through setStatusBarFullTransparent,
     * so subclasses must set them before super.onCreate for them to take effect.
     */
    protected boolean enableTransparentStatusBar = true;

    /**
     * 沉浸式状态栏
     */
    protected void setStatusBarFullTransparent() {
        if(!enableTransparentStatusBar) {
            return;
        }
        Window window = getWindow();
        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置系统UI元素的可见性
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        //设置状态栏字体颜色
        setStatusBarTextColor(mDarkMode);
    }

    /**
     * 设置状态栏文字颜色
     */
    public void setStatusBarTextColor(boolean isBlack) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // setSystemUiVisibility replaces the whole flag set. The dark-text branch therefore drops
        // SYSTEM_UI_FLAG_LAYOUT_STABLE, and the light branch clears
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        if (isBlack) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 设置内容高度，重新计算当前view位置.
     */
    public void addStateBarHeight(View view) {
        // The view's layout params must be MarginLayoutParams or the cast throws, and the height
        // is expected to be a fixed pixel value. With a 72 px status bar, a height of 200 becomes
        // 272 with 72 px of top padding. Each call adds the height again, and the other padding
        // sides reset to 0.
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // 增加偏移量(可以用于显示提示条)
        mParams.height = mParams.height + getStatusBarHeight(mContext);
        view.setLayoutParams(mParams);
        view.setPadding(0, getStatusBarHeight(mContext), 0, 0);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name. A resource id of 0 means it was not found, and
        // the method returns 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    //---------------------------------------------------------------------------------------------

    /**
     * 按当前网络是否可用更新网络状态：1 可用，-1 不可用
     */
    @Override
    public void onNetChange(int netState) {
        // The value passed in by the receiver is replaced by a fresh isNetworkAvailable check, so
        // only 1 or -1 reaches mNetMobile, HsDeviceCaches and onNetStateChange, in that order.
        netState = isNetworkAvailable(this) ? 1 : -1;
        LogUtils.i("网络环境变化 = " + netState);
        mNetMobile = netState;
        HsDeviceCaches.INSTANCE.setNetMobile(netState);
        onNetStateChange(netState);
        isNetConnect();
    }

    /**
     * 网络状态是否连接（移动数据或者wifi）
     *
     * @return true已连接、false未连接
     */
    public boolean inspectNet() {
        // Stores NetUtil's own encoding rather than 1 or -1, so the answer depends on isNetConnect
        // counting both 1 and 0 as connected.
        this.mNetMobile = NetUtil.getNetWorkState(this);
        return isNetConnect();
    }

    /**
     * 注册网络变化广播
     */
    public void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetBroadcastReceiver = new NetBroadcastReceiver(this);
        registerReceiver(mNetBroadcastReceiver, filter);
    }

    /**
     * 判断网络连接是否已开
     */
    public static boolean isNetworkAvailable(Context contexts) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. Only Wi-Fi, cellular or
        // Ethernet transport on the active network counts. No active network, or any other
        // transport, gives false, and internet reachability is not checked.
        ConnectivityManager cm = (ConnectivityManager) contexts.getSystemService("connectivity");
        if (cm == null) {
            return false;
        }
        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (networkCapabilities != null) {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        return false;
    }

    /**
     * 网络状态变化回调
     */
    protected void onNetStateChange(int netState) {

    }

    /**
     * Maps the stored state to a boolean: 1 and 0 give true, and any other value, such as -1,
     * gives false.
     */
    public boolean isNetConnect() {
        if (this.mNetMobile == 1) {
            return true;
        } else {
            return this.mNetMobile == 0;
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
        // The loading dialog is dismissed and cleared only when its Dialog exists and is showing.
        // Otherwise the reference is kept.
        if (mLoadingDialog != null && mLoadingDialog.getDialog() != null && mLoadingDialog.getDialog().isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        // 取消广播注册
        unregisterReceiver(mNetBroadcastReceiver);
        // The callback was registered on the Application, which outlives this activity. Removing
        // it drops the Application's reference to this instance.
        if (mDensityCallbacks != null) {
            getApplication().unregisterComponentCallbacks(mDensityCallbacks);
        }
        // Entries whose dialogs have been collected return null and are skipped. The list itself
        // is never pruned and grows with each dialog shown.
        for (WeakReference<DialogFragment> ref : mDialogs) {
            DialogFragment dialog = ref.get();
            if(dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Empty subscriber that makes this class valid for EventBus registration. Subclasses override
     * it to handle EventResult posts, which are delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventResult eventResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to every attached fragment and, through callActivityResult, to all
        // their nested child fragments depth-first, skipping null entries.
        FragmentManager childFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < childFragmentManager.getFragments().size(); i++) {
            Fragment fragment = childFragmentManager.getFragments().get(i);
            if (fragment != null) {
                callActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    public boolean permissionDialogShowing = false;

    /**
     * 弹框提示app需要用户授权然后跳转到权限设置页面
     */
    protected void showToAppSettingPop(Context mContext, String mPermission, int code) {
        LogUtils.w("AAAAAAA", "-------------" + mPermission);
        // Guard against stacking permission dialogs. The flag is set just before showDialog and
        // cleared only by the first listener.
        if (permissionDialogShowing) {
            return;
        }
        // The mContext parameter must be an Activity or this cast throws. It is captured for the
        // settings jump below.
        Activity activity = (Activity) mContext;
        String perTitle = "", perMsg = "";
        String appName = getString(R.string.hs_app_name);
        switch (mPermission) {
            case Manifest.permission.BLUETOOTH_ADVERTISE:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_SCAN:
                perTitle = String.format(getString(R.string.hs_device_require_bluetooth_permission_title_android), appName);
                perMsg = String.format(getString(R.string.hs_device_require_bluetooth_permission_content_android), appName);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                // Records in SPUtils that the location request was rejected before the dialog is
                // built.
                SPUtils.getInstance(this).put("hasRejectRequestLocationPermission",true);
                perTitle = String.format(getString(R.string.hs_device_require_location_permission_title_android), appName);
                // Request code 10087 selects the content string. Any other code uses the state
                // string.
                if (code == 10087) {
                    perMsg = String.format(getString(R.string.hs_device_require_location_permission_content_android), appName);
                } else {
                    perMsg = String.format(getString(R.string.hs_device_require_location_permission_state_android), getString(R.string.hs_app_name));
                }
                break;
            default:
                perTitle = appName;
                perMsg = appName;
                break;
        }
        // CAMERA produces no dialog and leaves permissionDialogShowing false. Other permissions
        // without a case show the app name as both title and message.
        if (!mPermission.equals(Manifest.permission.CAMERA)) {
            permissionDialogShowing = true;
            // This matches the six-argument showDialog, so the first lambda is registered as the
            // cancel listener and the second as the confirm listener. Only the first lambda resets
            // permissionDialogShowing.
            showDialog(perTitle, perMsg, getString(R.string.hs_common_cancel), getString(R.string.hs_go_to_settings)
                    , (dialog, which) -> {
                        permissionDialogShowing = false;
                    }
                    , (dialog, which) -> {
                        JumpPermissionUtils.GoToSetting(activity);
                    });
        }
    }

    /**
     * Calls onActivityResult on the fragment first, then recurses into its child fragment manager,
     * so the whole fragment tree receives the same arguments.
     */
    private void callActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                if (childFragment != null) {
                    callActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    private Display display;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //Android 8.0版本，透明主题和指定方向无法同时使用
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Holds at most one tip popup reference. dismissMessageTipTop closes it and nulls the field.
     */
    protected TipPop mMessageTipTop;

    /**
     * Unlike showNoCancleMessageTips, this does not dismiss a popup already held in mMessageTipTop
     * before replacing the reference. Any exception while building or showing it is printed and
     * swallowed.
     */
    protected void showMessageTips(int idMessage, View.OnClickListener confirmListener, View.OnClickListener cancleListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mMessageTipTop = (TipPop) new TipPop(BaseActivity.this).createPopup();
                    mMessageTipTop.setContentText(getString(idMessage));
                    mMessageTipTop.cancelTextOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is dismissed before the caller's listener runs, so the
                            // listener can open another tip without this one remaining.
                            dismissMessageTipTop();
                            if(cancleListener != null){
                                cancleListener.onClick(v);
                            }
                        }
                    });
                    mMessageTipTop.sureTextOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissMessageTipTop();
                            if(confirmListener != null){
                                confirmListener.onClick(v);
                            }
                        }
                    });
                    mMessageTipTop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 自定义确认和取消按钮文字的提示框，文字为 -1 时使用默认文字
     * @param idMessage
     * @param confirmText
     * @param cancelText
     * @param confirmListener
     * @param cancleListener
     */
    protected void showMessageTips(int idMessage, int confirmText,int cancelText, View.OnClickListener confirmListener, View.OnClickListener cancleListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mMessageTipTop = (TipPop) new TipPop(BaseActivity.this).createPopup();
                    mMessageTipTop.setContentText(getString(idMessage));
                    // -1 keeps the TipPop default text. Any other value must be a valid string
                    // resource id.
                    if(confirmText != -1){
                        mMessageTipTop.setSureText(getString(confirmText));
                    }
                    if(cancelText != -1){
                        mMessageTipTop.setCancelText(getString(cancelText));
                    }
                    mMessageTipTop.cancelTextOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissMessageTipTop();
                            if(cancleListener != null){
                                cancleListener.onClick(v);
                            }
                        }
                    });
                    mMessageTipTop.sureTextOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissMessageTipTop();
                            if(confirmListener != null){
                                confirmListener.onClick(v);
                            }
                        }
                    });
                    mMessageTipTop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The reference is cleared only when the popup is showing. A popup that is no longer showing
     * stays referenced.
     */
    private void dismissMessageTipTop() {
        if (mMessageTipTop != null && mMessageTipTop.isShowing()) {
            mMessageTipTop.dismiss();
            mMessageTipTop = null;
        }
    }

    protected void showNoCancleMessageTips(int idMessage, View.OnClickListener sureListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Closes any current tip first so that only one popup is visible.
                    dismissMessageTipTop();
                    mMessageTipTop = (TipPop) new TipPop(BaseActivity.this).createPopup();
                    mMessageTipTop.setContentText(getString(idMessage));
                    mMessageTipTop.setCancelGone(); //隐藏取消按钮
                    mMessageTipTop.sureTextOnClickListener(view -> {
                        dismissMessageTipTop();
                        if(sureListener != null){
                            sureListener.onClick(view);
                        }
                    });

                    mMessageTipTop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void showNoCancleMessageTips(String idMessage, View.OnClickListener sureListener) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    dismissMessageTipTop();
                    mMessageTipTop = (TipPop) new TipPop(BaseActivity.this).createPopup();
                    mMessageTipTop.setContentText(idMessage);
                    mMessageTipTop.setCancelGone(); //隐藏取消按钮
                    mMessageTipTop.sureTextOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissMessageTipTop();
                            if(sureListener != null){
                                sureListener.onClick(v);
                            }
                        }
                    });

                    mMessageTipTop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * msg is a string resource id. The toast is posted through MainHandler and uses mContext,
     * which is null if this is called before onCreate. Failures are printed and swallowed.
     */
    public void showMsgToast(int msg) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void showCenterMsgToast(int msgId) {
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast toast = Toast.makeText(mContext, msgId, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void showCenterMsgToast(String msg) {
        // Null or empty text is skipped before anything is posted.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The content string doubles as the fragment tag, and only a confirm listener is attached.
     * confirm and cancel must be non-null because toString is called on them. The dialog is
     * tracked weakly so onDestroy can dismiss it.
     */
    public void showDialog(String title, String content, CharSequence confirm, CharSequence cancel, DialogInterface.OnClickListener listener) {
        HsCommonDialog dialog = HsCommonDialog.newInstance(title, content, confirm.toString(), cancel.toString());
        dialog.setOnConfirmListener(listener);
        dialog.show(getSupportFragmentManager(), content);
        mDialogs.add(new WeakReference<DialogFragment>(dialog));
    }

    public List<WeakReference<DialogFragment>> mDialogs = new ArrayList<>();

    protected void showDialog(String title, String content, CharSequence confirm, CharSequence cancel, DialogInterface.OnClickListener cancleListener, DialogInterface.OnClickListener confirmListener) {
        HsCommonDialog dialog = HsCommonDialog.newInstance(title, content, confirm.toString(), cancel.toString());
        dialog.setOnConfirmListener(confirmListener);
        dialog.setOnCancelListener(cancleListener);
        dialog.show(getSupportFragmentManager(), content);
        mDialogs.add(new WeakReference<DialogFragment>(dialog));
    }

    /**
     * The four booleans are passed through unchanged to HsCommonDialog.setContentStyle. Otherwise
     * this behaves like the six-argument overload.
     */
    protected void showDialog(String title, String content, CharSequence confirm, CharSequence cancel, boolean checkBox, boolean isHeightFix, boolean isAllCanlce, boolean isPlaySound, DialogInterface.OnClickListener cancleListener, DialogInterface.OnClickListener confirmListener) {
        HsCommonDialog dialog = HsCommonDialog.newInstance(title, content, confirm.toString(), cancel.toString());
        dialog.setOnConfirmListener(confirmListener);
        dialog.setOnCancelListener(cancleListener);
        dialog.setContentStyle(checkBox, isHeightFix, isAllCanlce, isPlaySound);
        dialog.show(getSupportFragmentManager(), content);
        mDialogs.add(new WeakReference<DialogFragment>(dialog));
    }

    /**
     * 显示底部菜单
     *
     * @param menuList     菜单项
     * @param defaultIndex 默认选中项
     * @param block        回调
     */
    protected void showBottomMenuDialog(List<IHsMenuItem> menuList, int defaultIndex, Function2<Integer, String, Unit> block) {
        // The bottom navigation inset is passed to the dialog, and the menu list is set after
        // show() is called. The listener adapts the Kotlin callback and returns null to satisfy
        // Unit.
        HsBottomMenuDialog dialog = HsBottomMenuDialog.newInstance(null,true);
        dialog.setSafeTopNavBarDistance(getSafeNavBarDistance());
        dialog.setOnConfirmListener((integer, s) -> {
            block.invoke(integer, s);
            return null;
        });
        dialog.show(getSupportFragmentManager(), "HsBottomMenuDialog");
        dialog.setMenuList(menuList, defaultIndex);
        mDialogs.add(new WeakReference<DialogFragment>(dialog));
    }

    protected void showBottomMenuDialog2(String title,List<IHsMenuItem> menuList, int defaultIndex, Function2<Integer, String, Unit> block) {
        // Titled variant: the dialog is built with false in place of true and without the
        // navigation bar distance.
        HsBottomMenuDialog dialog = HsBottomMenuDialog.newInstance(title,false);
        dialog.setOnConfirmListener((integer, s) -> {
            block.invoke(integer, s);
            return null;
        });
        dialog.show(getSupportFragmentManager(), "HsBottomMenuDialog");
        dialog.setMenuList(menuList, defaultIndex);
        mDialogs.add(new WeakReference<DialogFragment>(dialog));
    }

    protected void showSideMenuDialog(List<IHsMenuItem> menuList, int defaultIndex, Function2<Integer, String, Unit> block) {
        HsSideMenuDialog dialog = HsSideMenuDialog.newInstance();
        dialog.setOnConfirmListener((integer, s) -> {
            block.invoke(integer, s);
            return null;
        });
        dialog.show(getSupportFragmentManager(), "HsSideMenuDialog");
        dialog.setMenuList(menuList, defaultIndex);
        mDialogs.add(new WeakReference<DialogFragment>(dialog));
    }

    protected void toast(String msg) {
        // One HsToastDialog is reused. The isAdded check stops the same fragment instance from
        // being shown twice, which the FragmentManager rejects. It shares the tag string used by
        // showSideMenuDialog.
        if (toastDialog == null) {
            toastDialog = new HsToastDialog();
        }
        toastDialog.setContent(msg);
        if (!toastDialog.isAdded()) {
            toastDialog.show(getSupportFragmentManager(), "HsSideMenuDialog");
        }
    }

    /**
     * Routes through LogUtils at error level.
     */
    protected void normallog(String msg) {
        LogUtils.e(msg);
    }

    /**
     * The overloads fill in defaults of a null message, cancelable true and a null dismiss
     * listener before reaching the three-argument version.
     */
    public void showProgressDialog() {
        showProgressDialog(null, true, null);
    }

    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true, null);
    }

    public void showProgressDialog(boolean cancelable) {
        showProgressDialog(null, cancelable, null);
    }

    public void showProgressDialog(DialogInterface.OnDismissListener listener) {
        showProgressDialog(null, true, listener);
    }

    public void showProgressDialog(boolean cancelable, DialogInterface.OnDismissListener listener) {
        showProgressDialog(null, cancelable, listener);
    }

    public void showProgressDialog(String msg, boolean cancelable) {
        showProgressDialog(msg, cancelable, null);
    }

    public void showProgressDialog(String msg, DialogInterface.OnDismissListener listener) {
        showProgressDialog(msg, true, listener);
    }

    public void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnDismissListener listener) {
        // When the activity is not between onResume and onPause, the call is dropped rather than
        // queued. Otherwise the previous loading dialog is dismissed, a new one is shown, and it
        // is tracked in mDialogs.
        if(isShowing) {
            LogUtils.d("showProgressDialog(" + msg + ")");
            runOnUiThread(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                mLoadingDialog = HsLoadingDialog.newInstance(msg, cancelable);
                mLoadingDialog.show(getSupportFragmentManager(), "HsLoadingDialog");
                mLoadingDialog.setOnDismissListener(listener);
                mDialogs.add(new WeakReference<DialogFragment>(mLoadingDialog));
            });
        }
    }

    public void dismissProgressDialog() {
        // dismissAllowingStateLoss lets this run even after the activity's state has been saved. A
        // null field makes it a no-op.
        runOnUiThread(() -> {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismissAllowingStateLoss();
                mLoadingDialog = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears any loading dialog before the default back handling finishes or navigates.
        LogUtils.d(this.getClass().getSimpleName() + " onBackPressed()");
        dismissProgressDialog();
        super.onBackPressed();
    }


}
