/*
 * Holds one device entry in a real-name verification listing: device type, iccid, nickname, a
 * numeric verification status and device id. Fields are private and reached through accessors, or
 * filled all at once by the five-argument constructor.
 */
package com.hs.smart.bean.response;

public class VerifiedListBean {
    /**
     * deviceType : 6
     * nickname : 7000
     * realNameStatus : 1
     * deviceId : 7000
     */

    private String deviceType;
    private String iccid;
    private String nickname;
    /**
     * An int with no range enforced here; the sample above shows the value 1.
     */
    private int realNameStatus;
    private String deviceId;

    /**
     * Argument order is deviceType, iccid, nickname, realNameStatus, deviceId. Four of these are
     * Strings, so swapping two of them still compiles.
     */
    public VerifiedListBean(String deviceType, String iccid, String nickname, int realNameStatus, String deviceId) {
        this.deviceType = deviceType;
        this.iccid = iccid;
        this.nickname = nickname;
        this.realNameStatus = realNameStatus;
        this.deviceId = deviceId;
    }

    /**
     * Leaves every String null and realNameStatus 0 until the setters run.
     */
    public VerifiedListBean() {

    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Prints all five fields inside single quotes, realNameStatus included.
        return "OrderListBean{" +
            "deviceType='" + deviceType + '\'' +
            ", iccid='" + iccid + '\'' +
            ", nickname='" + nickname + '\'' +
            ", realNameStatus='" + realNameStatus + '\'' +
            ", deviceId='" + deviceId + '\'' +
            '}';
    }
}
