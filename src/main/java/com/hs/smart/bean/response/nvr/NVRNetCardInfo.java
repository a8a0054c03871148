/*
 * Serializable network description of a device: a channel count, several port numbers, a list of
 * NVRNetworkInfo cards, a work mode, gateway and two DNS strings, a country code and an
 * auto-channel switch. Everything is private behind getters and setters, with no validation. Java
 * serialization also writes each networkCardList element, so those elements must be serializable
 * as well.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;
import java.util.List;

/**
 * 网卡信息
 */
public class NVRNetCardInfo implements Serializable {

    private int channelNumber;
    /**
     * Ports are plain ints that default to 0 until set, and no range check applies, so a value
     * outside the usual port range is stored unchanged.
     */
    private int httpPort;
    private int rtspPort;
    private int privatePort;
    private int httpsPort;
    private int onvifport;
    /**
     * Stored and returned by reference, so a caller that edits the returned list edits this
     * object's list.
     */
    private List<NVRNetworkInfo> networkCardList;
    private int networkWorkMode;
    /**
     * Addresses are kept as raw strings, and no format is checked, so an empty or malformed text
     * is stored as given.
     */
    private String gateway;
    private String dns1;
    private String dns2;
    private int countryCode;
    /**
     * Defaults to false until the setter is called.
     */
    private boolean enableAutoChannel;

    public boolean isEnableAutoChannel() {
        return enableAutoChannel;
    }

    public void setEnableAutoChannel(boolean enableAutoChannel) {
        this.enableAutoChannel = enableAutoChannel;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public int getPrivatePort() {
        return privatePort;
    }

    public void setPrivatePort(int privatePort) {
        this.privatePort = privatePort;
    }

    public int getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(int httpsPort) {
        this.httpsPort = httpsPort;
    }

    public int getOnvifport() {
        return onvifport;
    }

    public void setOnvifport(int onvifport) {
        this.onvifport = onvifport;
    }

    public List<NVRNetworkInfo> getNetworkCardList() {
        return networkCardList;
    }

    public void setNetworkCardList(List<NVRNetworkInfo> networkCardList) {
        this.networkCardList = networkCardList;
    }

    public int getNetworkWorkMode() {
        return networkWorkMode;
    }

    public void setNetworkWorkMode(int networkWorkMode) {
        this.networkWorkMode = networkWorkMode;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }


}
