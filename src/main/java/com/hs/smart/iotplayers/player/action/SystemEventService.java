/*
 * A bound, sticky Android service that hands itself to clients through its binder and raises an
 * alert when mobile-data use grows too much. A client first calls setFlowNotifyListener with a
 * context and a listener; until both are set, flowCompute does nothing. Each flowCompute call adds
 * up the app's received and sent bytes and compares the sum with the total cached at the last
 * alert. When the cached switch is on, Wi-Fi is off and at least 200 MiB has been added, it caches
 * the new total and calls the listener. onCreate starts a one-thread scheduler and onDestroy shuts
 * it down.
 */
package com.hs.smart.iotplayers.player.action;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.IBinder;

import com.hs.smart.constants.Constants;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.NetUtils;
import com.hs.smart.util.StringCacheUtil;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SystemEventService extends Service {

    private SystemEventBinder binder;
    private FlowNotifyListener flowNotifyListener;
    /**
     * The alert threshold: 200 * 1024 * 1024 = 209,715,200 bytes of new traffic since the last
     * alert.
     */
    private static final long MAX_FLOW = 200 * 1024 * 1024;
    private Context context;
    /**
     * Created with the instance, so the null check in onCreate only recreates it if the field was
     * cleared.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);

    private final Runnable timeWorkRunnable = () -> {
    };

    @Override
    public void onCreate() {
        LogUtils.d("devuser --- SystemEventService --- onCreate");
        binder = new SystemEventBinder();
        if (scheduledThreadPoolExecutor == null) {
            scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
        }
        // The first run comes 1 second after creation, then one run every 2 seconds on the single
        // worker thread until onDestroy.
        scheduledThreadPoolExecutor.scheduleAtFixedRate(timeWorkRunnable, 1, 2, TimeUnit.SECONDS);
    }

    /**
     * Both values are kept until replaced, and flowCompute returns early while either one is null.
     */
    public void setFlowNotifyListener(Context context, FlowNotifyListener listener) {
        this.context = context;
        this.flowNotifyListener = listener;
    }

    public void flowCompute() {
        try {
            if (context == null || flowNotifyListener == null) {
                return;
            }
            int uid = context.getApplicationInfo().uid;
            long total = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);
            //非WiFi下，自上次提示后新增流量达到 MAX_FLOW 时提示
            boolean limit = Boolean.parseBoolean(StringCacheUtil.getInstance().queryCache(Constants.FLOW_OPEN, "false"));
            long old = Long.parseLong(StringCacheUtil.getInstance().queryCache(Constants.FLOW_USE, "0"));
            // A cached baseline larger than the live counters is treated as 0, so the whole
            // current total counts as new traffic.
            if (total < old) {
                old = 0;
            }
            // Example: cached 100 MiB and total 310 MiB give 210 MiB, at least 200 MiB, so on
            // mobile data 310 MiB is stored and the listener fires; a total of 290 MiB does
            // nothing.
            if (limit && !NetUtils.isWifiConnected(context) && (total - old) >= MAX_FLOW) {
                StringCacheUtil.getInstance().addCache(Constants.FLOW_USE, String.valueOf(total));
                flowNotifyListener.notifyFlow();
            }
        } catch (Exception e) {
            // Errors such as a non-numeric cached byte count are printed and dropped, and the
            // cache stays unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("devuser --- SystemEventService --- onDestroy");
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdown();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Returns the outer service, so clients in the same process call setFlowNotifyListener and
     * flowCompute on it directly.
     */
    public class SystemEventBinder extends Binder {
        public SystemEventService getService() {
            return SystemEventService.this;
        }
    }

    public interface FlowNotifyListener {
        void notifyFlow();
    }
}
