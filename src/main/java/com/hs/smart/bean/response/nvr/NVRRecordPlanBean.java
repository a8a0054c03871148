/*
 * A channel's recording plan: a channel number and a list of NVRRecordScheduleTimeBean. Its clone
 * deep-copies down through each schedule entry and that entry's day segments.
 */
package com.hs.smart.bean.response.nvr;

import java.util.ArrayList;
import java.util.List;

public class NVRRecordPlanBean implements Cloneable {
    private int channel;
    private List<NVRRecordScheduleTimeBean> schedTime;

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return this.channel;
    }

    public void setSchedTime(List<NVRRecordScheduleTimeBean> schedTime) {
        this.schedTime = schedTime;
    }

    public List<NVRRecordScheduleTimeBean> getSchedTime() {
        return this.schedTime;
    }

    /**
     * Copies channel, then builds a new list of cloned entries. For example, two entries give a
     * new list of size 2 with separate objects. If schedTime is null or empty, the copy's list
     * stays null, so an empty source list comes back as null.
     */
    @Override
    public NVRRecordPlanBean clone() throws CloneNotSupportedException {
        NVRRecordPlanBean bean = new NVRRecordPlanBean();
        bean.channel = channel;
        if (schedTime != null && schedTime.size() > 0) {
            bean.schedTime = new ArrayList<>(schedTime.size());
            for (NVRRecordScheduleTimeBean time : schedTime) {
                bean.schedTime.add(time.clone());
            }
        }
        return bean;
    }

    @Override
    public String toString() {
        return "NVRRecordPlanBean{" +
                "channel=" + channel +
                ", schedTime=" + schedTime +
                '}';
    }
}
