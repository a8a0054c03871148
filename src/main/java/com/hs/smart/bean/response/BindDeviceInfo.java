/*
 * Carries what a device binding needs: a DeviceInfoForToken, the serial string SN, the Wi-Fi name
 * and password, and an integer secrity value. Every field is public and also has a plain getter
 * and setter, and the two routes behave the same. Serializing an instance also writes deviceInfo,
 * and Java requires that object to be serializable unless it is null.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class BindDeviceInfo implements Serializable {
    public DeviceInfoForToken deviceInfo;
    public String SN;
    public String wifiSsid;
    public String wifiPwd;
    public int secrity;

    public int getSecrity() {
        return secrity;
    }

    public void setSecrity(int secrity) {
        this.secrity = secrity;
    }



    public DeviceInfoForToken getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoForToken deviceInfo) {
        this.deviceInfo = deviceInfo;
    }


    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }


    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
