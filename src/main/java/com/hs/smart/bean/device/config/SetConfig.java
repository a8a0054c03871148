/*
 * Carries the target device and the changed sections of a device config request; callers fill it
 * through the setters before the request is sent.
 */
package com.hs.smart.bean.device.config;

import com.hs.smart.bean.device.HsDeviceConfig;

/**
 * Parameter of the cloud's set-device-config requests: which device (and channel), and the
 * config sections to change.
 */
public class SetConfig {

    private String device_id;
    /**
     * Boxed, so a channel that is never set stays null rather than 0.
     */
    private Integer channel;
    /**
     * Holds only what the caller puts in it; nothing here merges it with the device's current
     * config.
     */
    private HsDeviceConfig config;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public HsDeviceConfig getConfig() {
        return config;
    }

    public void setConfig(HsDeviceConfig config) {
        this.config = config;
    }
}
