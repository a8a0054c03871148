/*
 * Holds a time zone offset string and an int posId with plain accessors; because its name matches
 * java.util.TimeZone, a file using both must qualify one.
 */
package com.hs.smart.bean.device.config;

public class TimeZone {
    private String  timeZoneOffset;

    public String getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(String timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public int getPosId() {
        return posId;
    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    private int posId;
}
