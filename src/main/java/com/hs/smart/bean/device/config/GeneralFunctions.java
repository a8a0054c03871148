/*
 * Wraps the time zone section of a device config as one settable field.
 */
package com.hs.smart.bean.device.config;

/**
 * General settings section of the device config.
 */
public class GeneralFunctions {

    private TimeZone timeZone;

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
