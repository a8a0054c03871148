/*
 * Notification settings for one channel: an enable switch, link flags for motion, personnel and
 * vehicle, and a list of NVRScheduleTime entries. Fields are private behind getters and setters,
 * and the list is shared by reference.
 */
package com.hs.smart.bean.response.nvr;

import java.util.List;

public class NVRSurveillanceNotificationConfig {
    /**
     * Boxed so it can be unset: it starts null, unlike the primitive link flags, which start
     * false.
     */
    private Boolean enable;
    private boolean isLinkMotion;
    private boolean isLinkPersonnel;
    private boolean isLinkVehicle;
    private List<NVRScheduleTime> schedTime;
    private int channel;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * The null check makes an unset value read as false instead of failing when unboxed; once
     * setEnable has run, the stored value is returned.
     */
    public boolean getEnable() {
        return this.enable != null && this.enable;
    }

    public void setIsLinkMotion(boolean isLinkMotion) {
        this.isLinkMotion = isLinkMotion;
    }

    public boolean getIsLinkMotion() {
        return this.isLinkMotion;
    }

    public void setIsLinkPersonnel(boolean isLinkPersonnel) {
        this.isLinkPersonnel = isLinkPersonnel;
    }

    public boolean getIsLinkPersonnel() {
        return this.isLinkPersonnel;
    }

    public void setIsLinkVehicle(boolean isLinkVehicle) {
        this.isLinkVehicle = isLinkVehicle;
    }

    public boolean getIsLinkVehicle() {
        return this.isLinkVehicle;
    }

    public void setSchedTime(List<NVRScheduleTime> schedTime) {
        this.schedTime = schedTime;
    }

    public List<NVRScheduleTime> getSchedTime() {
        return this.schedTime;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
