/*
 * Holds the camera fields that a hub's bind command needs; callers fill them one by one through
 * the setters before the object is sent.
 */
package com.hs.smart.bean;

/**
 * A camera a smart hub can bind: found by the hub's search, or entered by hand. Sent as the
 * parameter of the hub's bind command.
 */
public class HsSmartBindableIPC {

    private String deviceId;
    /**
     * Integer rather than int, so any field that is never set stays null instead of turning into
     * 0.
     */
    private Integer channelId;
    private String camIpAddress;
    private Integer camPort;
    /**
     * 0 the vendor's own cameras, 2 ONVIF (needs account and password).
     */
    private Integer channelProtocolType;
    private String account;
    private String password;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getCamIpAddress() {
        return camIpAddress;
    }

    public void setCamIpAddress(String camIpAddress) {
        this.camIpAddress = camIpAddress;
    }

    public Integer getCamPort() {
        return camPort;
    }

    public void setCamPort(Integer camPort) {
        this.camPort = camPort;
    }

    public Integer getChannelProtocolType() {
        return channelProtocolType;
    }

    public void setChannelProtocolType(Integer channelProtocolType) {
        this.channelProtocolType = channelProtocolType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
