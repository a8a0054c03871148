/*
 * One recording segment: a record type plus start and end times as ints. It is serializable and
 * cloneable, and toString lists all three values.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;

public class NVRRecordDayBean implements Serializable, Cloneable {
    private int recordType;
    private int startTime;
    private int endTime;

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordType() {
        return this.recordType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStartTime() {
        return this.startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getEndTime() {
        return this.endTime;
    }

    /**
     * Builds the copy with new and copies each of the three ints, so Object.clone is never called
     * and this never actually throws. Any field added later must also be copied here, or the copy
     * will hold its default.
     */
    @Override
    public NVRRecordDayBean clone() throws CloneNotSupportedException {
        NVRRecordDayBean bean = new NVRRecordDayBean();
        bean.startTime = startTime;
        bean.endTime = endTime;
        bean.recordType = recordType;
        return bean;
    }

    @Override
    public String toString() {
        return "NVRRecordDayBean{" +
                "recordType=" + recordType +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
