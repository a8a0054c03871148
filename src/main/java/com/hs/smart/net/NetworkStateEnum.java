/*
 * Connection types NetworkUtil can report: none, cellular or Wi-Fi.
 */
package com.hs.smart.net;

/**
 * 网络状态
 */
public enum NetworkStateEnum {
    NONE, MOBILE, WIFI
}
