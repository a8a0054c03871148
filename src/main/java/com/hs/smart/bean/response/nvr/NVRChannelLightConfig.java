/*
 * Serializable light settings for one channel: the current light mode, an int array of modes, and
 * a light-alarm support flag. Fields are private and reached through getters and setters. The
 * array is kept and returned by reference, so edits to a returned array change this object.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;

/**
 * 灯光配置 bean
 */

public class NVRChannelLightConfig implements Serializable {
    private int channel;
    private int lightMode;
    private int[] lightModeList;
    private boolean lightAlarmIsSupport = true;//是否支持灯光告警，现在设置为默认支持

    public boolean isLightAlarmIsSupport() {
        return lightAlarmIsSupport;
    }

    public void setLightAlarmIsSupport(boolean lightAlarmIsSupport) {
        this.lightAlarmIsSupport = lightAlarmIsSupport;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getLightMode() {
        return lightMode;
    }

    public void setLightMode(int lightMode) {
        this.lightMode = lightMode;
    }

    public int[] getLightModeList() {
        return lightModeList;
    }

    public void setLightModeList(int[] lightModeList) {
        this.lightModeList = lightModeList;
    }
}
