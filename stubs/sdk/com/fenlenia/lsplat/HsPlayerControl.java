// Stand-in for the device SDK's entry point: keeps the application context and the platform user
// name, signs in on init, and runs the players' work on one player thread.
package com.fenlenia.lsplat;

import android.content.Context;
import android.util.Log;

import com.fenlenia.lsplat.btv.player.PlatformManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HsPlayerControl {
    private static final HsPlayerControl INSTANCE = new HsPlayerControl();

    private final ScheduledExecutorService playerThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "hs-player");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Context applicationContext;
    private volatile String deviceName;

    public static HsPlayerControl getInstance() {
        return INSTANCE;
    }

    /**
     * Null until init or initNotModule ran.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * The platform user name the next init signs in with.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Starts the SDK and signs the device name in to the platform; the result comes as a
     * "login" message.
     */
    public void init(Context context) {
        applicationContext = context.getApplicationContext();
        PlatformManager.getInstance().login(deviceName);
    }

    /**
     * Starts the SDK for playing, without a platform sign-in.
     */
    public void initNotModule(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    /**
     * Runs action on the player thread after delayMillis.
     */
    public void post(Runnable action, int delayMillis) {
        playerThread.schedule(() -> {
            try {
                action.run();
            } catch (RuntimeException e) {
                Log.e("HsPlayerControl", "player action failed", e);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
