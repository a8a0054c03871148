/*
 * Holds a device's current and new firmware strings in private fields with getters and setters,
 * and toString prints both values in single quotes.
 */
package com.hs.smart.bean.response.nvr;

public class ChannelVersion {

    private String currentfirmware;
    private String newfirmware;

    public String getCurrentfirmware() {
        return currentfirmware;
    }

    public void setCurrentfirmware(String currentfirmware) {
        this.currentfirmware = currentfirmware;
    }

    public String getNewfirmware() {
        return newfirmware;
    }

    @Override
    public String toString() {
        return "ChannelVersion{" +
                "currentfirmware='" + currentfirmware + '\'' +
                ", newfirmware='" + newfirmware + '\'' +
                '}';
    }

    public void setNewfirmware(String newfirmware) {
        this.newfirmware = newfirmware;
    }
}
