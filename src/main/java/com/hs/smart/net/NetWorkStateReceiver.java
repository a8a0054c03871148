/*
 * Receives connectivity broadcasts, asks NetworkUtil for the current connection type and passes it
 * to the single listener only when it differs from the last value passed. The remembered state
 * starts null, so the first broadcast with a listener set is always reported, NONE included.
 */
package com.hs.smart.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络状态变化时通知监听者，仅在状态改变时回调
 */

public class NetWorkStateReceiver extends BroadcastReceiver {

    private NetWorkChangeListener netWorkChangeListener;

    /**
     * 当前的网络状态，初始为空
     */
    private NetworkStateEnum currentNetworkState;

    public NetWorkStateReceiver(NetWorkChangeListener netWorkChangeListener) {
        this.netWorkChangeListener = netWorkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkStateEnum newNetWorkState = NetworkUtil.getCurrentNetworkState(context);
        if (null == netWorkChangeListener) {
            return;
        }
        if (currentNetworkState != newNetWorkState) {
            netWorkChangeListener.stateChanged(newNetWorkState);
            // The state is stored only after the callback returns.
            currentNetworkState = newNetWorkState;
        }
    }
}
