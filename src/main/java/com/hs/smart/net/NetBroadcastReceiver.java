/*
 * Forwards connectivity changes to a single listener. The registering screen passes its NetEvevt
 * in, and each connectivity broadcast is turned into a NetUtil state code before onNetChange is
 * called.
 */
package com.hs.smart.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Receives the connectivity broadcast and hands the new state (NetUtil.getNetWorkState) to the
 * screen that registered it.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvevt {
        void onNetChange(int netState);
    }

    private final NetEvevt mEvent;

    public NetBroadcastReceiver(NetEvevt event) {
        mEvent = event;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, and a null listener, are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && mEvent != null) {
            mEvent.onNetChange(NetUtil.getNetWorkState(context));
        }
    }
}
