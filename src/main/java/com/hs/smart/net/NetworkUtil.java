/*
 * Reduces all networks known to ConnectivityManager to a single NetworkStateEnum value.
 */
package com.hs.smart.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 获取网络状态信息
     *
     * @param context Context
     * @return 网络连接状态
     */
    public static final NetworkStateEnum getCurrentNetworkState(Context context) {
        NetworkStateEnum netState = NetworkStateEnum.NONE;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivity.getAllNetworks();
        // Each mobile or Wi-Fi network overwrites the result, so the last matching network in
        // getAllNetworks order decides it. Other types leave it unchanged, and no match keeps
        // NONE.
        for (int i = 0; i < networks.length; i++) {
            NetworkInfo info = connectivity.getNetworkInfo(networks[i]);
            // A listed network with null info is skipped rather than counted.
            if (info == null) {
                continue;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                netState = NetworkStateEnum.MOBILE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netState = NetworkStateEnum.WIFI;
            }
        }

        return netState;
    }
}
