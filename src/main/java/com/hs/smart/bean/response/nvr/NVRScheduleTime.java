/*
 * One weekday's part of a schedule: weekDay, segNum and an ArrayList of NVRRecordDayBean segments,
 * with getters and setters. It is serializable, and NVRRecordDayBean is serializable too. The
 * field is typed ArrayList rather than List, so setOneDay accepts only that class.
 */
package com.hs.smart.bean.response.nvr;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 移动侦测 一周的 布防时间
 * */

public class NVRScheduleTime implements Serializable {

    private int weekDay;
    private int segNum;
    private ArrayList<NVRRecordDayBean> oneDay;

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

    public void setOneDay(ArrayList<NVRRecordDayBean> oneDay) {
        this.oneDay = oneDay;
    }

    public ArrayList<NVRRecordDayBean> getOneDay() {
        return this.oneDay;
    }
}
