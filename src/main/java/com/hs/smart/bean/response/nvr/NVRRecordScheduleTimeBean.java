/*
 * One scheduled day of a recording plan: weekDay, segNum and a list of NVRRecordDayBean segments.
 * clone copies the two ints and clones each segment, and toString lists all three fields.
 */
package com.hs.smart.bean.response.nvr;

import java.util.ArrayList;
import java.util.List;

public class NVRRecordScheduleTimeBean implements Cloneable {
    private int weekDay;
    private int segNum;
    /**
     * segNum is stored separately, and nothing here keeps it equal to this list's size.
     */
    private List<NVRRecordDayBean> oneDay;

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public int getWeekDay() {
        return this.weekDay;
    }

    public void setSegNum(int segNum) {
        this.segNum = segNum;
    }

    public int getSegNum() {
        return this.segNum;
    }

    public void setOneDay(List<NVRRecordDayBean> oneDay) {
        this.oneDay = oneDay;
    }

    public List<NVRRecordDayBean> getOneDay() {
        return this.oneDay;
    }

    @Override
    public String toString() {
        return "NVRRecordScheduleTimeBean{" +
                "weekDay=" + weekDay +
                ", segNum=" + segNum +
                ", oneDay=" + oneDay +
                '}';
    }

    /**
     * Creates the copy with new rather than Object.clone, then clones each segment into a fresh
     * list. For example, three segments yield three new NVRRecordDayBean objects. A null or empty
     * oneDay leaves the copy's list null, not empty.
     */
    @Override
    public NVRRecordScheduleTimeBean clone() throws CloneNotSupportedException {
        NVRRecordScheduleTimeBean bean = new NVRRecordScheduleTimeBean();
        bean.weekDay = weekDay;
        bean.segNum = segNum;
        if (oneDay != null && oneDay.size() > 0) {
            bean.oneDay = new ArrayList<>(oneDay.size());
            for (NVRRecordDayBean day : oneDay) {
                bean.oneDay.add(day.clone());
            }
        }
        return bean;
    }

}
