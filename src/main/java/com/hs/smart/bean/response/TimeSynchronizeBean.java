/*
 * Models a device time-sync payload split into three nested parts: the current clock reading
 * (ThisTimeBean), display format choices (TimeFomatBean) and daylight-saving rules
 * (SummerTimeBean). These match the top-level keys time, timeFomat and summerTime of the sample
 * above. Every value is a plain int or Integer list in a public field with a matching accessor
 * that copies it in or out without checks or conversion. Nothing here links the nested parts to
 * each other, so a caller that edits one, such as switching timeIsDst, must keep the others
 * consistent itself.
 */
package com.hs.smart.bean.response;

import java.util.List;

/**
 * time:{summerTime:{},timeZoneList:[0,1],time:{timeFomat:{}}
 * {"summerTime":{"endHour":0,"startWeekDay":0,"startHour":0,"startWeekType":0,"startMin":0,"startMon":0,"timeOffsetList":[0,1],"timeIsDst":0,"endMin":0,"endMon":0,"timeOffset":0,"endWeekType":0,"endWeekDay":0},"time":{"second":0,"day":5,"month":12,"year":2016,"hour":16,"minute":51},"timeFomat":{"dateFormat":0,"timeFormat":0,"dateSeparator":0}}
 */
public class TimeSynchronizeBean {

    /**
     * Names mirror the sample's keys exactly, including the spelling timeFomat.
     */
    public ThisTimeBean time;
    public TimeFomatBean timeFomat;
    public SummerTimeBean summerTime;

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public ThisTimeBean getTime() {
        return time;
    }

    public void setTime(ThisTimeBean time) {
        this.time = time;
    }

    public TimeFomatBean getTimeFomat() {
        return timeFomat;
    }

    public void setTimeFomat(TimeFomatBean timeFomat) {
        this.timeFomat = timeFomat;
    }

    public SummerTimeBean getSummerTime() {
        return summerTime;
    }

    public void setSummerTime(SummerTimeBean summerTime) {
        this.summerTime = summerTime;
    }

    /**
     * Clock reading held as six separate int fields with no range checks; they keep whatever
     * values the sender supplied.
     */
    public static class ThisTimeBean {
        /**
         * second : 0 ; 秒
         * day : 5  ； 日
         * month : 12  ；月
         * "year":2016, ; 年
         * "hour":16,    ；时
         * "minute":51   ；分
         */

        public int second;
        public int day;
        public int month;
        public int year;
        public int hour;
        public int minute;

        /**
         * Getters and setters here do no clamping, so a month of 13 or a minute of 75 would pass
         * through unchanged.
         */
        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    /**
     * Display preferences: each selected value (dateFormat, timeFormat, dateSeparator, timeZone)
     * sits beside an Integer list of the same name plus List. This class never reads those lists
     * or compares them with the selected value.
     */
    public static class TimeFomatBean {
        /**
         * dateFormat : 0  （日.月.年：0，月.日.年：1，年.月.日：2）
         * timeFormat : 0
         * dateSeparator : 0
         * timeZoneList : [0,1]
         */

        public int dateFormat;
        public int timeFormat;    // 是否是24 时制
        public int dateSeparator;

        /**
         * int fields default to 0, so timeZone reads 0 whenever nothing assigns it; the sample
         * payload does not include this key.
         */
        public int timeZone; //时区
        /**
         * These lists are null until assigned, and the getters then return null rather than an
         * empty list.
         */
        public List<Integer> timeZoneList;
        public List<Integer> dateFormatList;
        public List<Integer> dateSeparatorList;
        public List<Integer> timeFormatList;


        public int getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this bean.
         */
        public List<Integer> getTimeZoneList() {
            return timeZoneList;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list are visible
         * here.
         */
        public void setTimeZoneList(List<Integer> timeZoneList) {
            this.timeZoneList = timeZoneList;
        }

        public int getDateFormat() {
            return dateFormat;
        }

        public void setDateFormat(int dateFormat) {
            this.dateFormat = dateFormat;
        }

        public List<Integer> getDateFormatList() {
            return dateFormatList;
        }

        public void setDateFormatList(List<Integer> dateFormatList) {
            this.dateFormatList = dateFormatList;
        }

        public int getDateSeparator() {
            return dateSeparator;
        }

        public void setDateSeparator(int dateSeparator) {
            this.dateSeparator = dateSeparator;
        }

        public List<Integer> getDateSeparatorList() {
            return dateSeparatorList;
        }

        public void setDateSeparatorList(List<Integer> dateSeparatorList) {
            this.dateSeparatorList = dateSeparatorList;
        }

        public int getTimeFormat() {
            return timeFormat;
        }

        public void setTimeFormat(int timeFormat) {
            this.timeFormat = timeFormat;
        }

        public List<Integer> getTimeFormatList() {
            return timeFormatList;
        }

        public void setTimeFormatList(List<Integer> timeFormatList) {
            this.timeFormatList = timeFormatList;
        }
    }

    /**
     * Daylight-saving rule: a start and an end, each given by month, week type, weekday, hour and
     * minute, plus the timeIsDst switch and an offset with its own option list.
     */
    public static class SummerTimeBean {
        /**
         * endHour : 0 ；
         * startWeekDay : 0
         * startHour : 0
         * startWeekType : 0
         * startMin : 0
         * startMon : 0
         * timeOffsetList : [0,1]
         * timeIsDst : 0  1:开启 0：关闭
         * endMin : 0
         * endMon : 0
         * timeOffset : 0
         * endWeekType : 0
         * endWeekDay : 0
         */

        public int startWeekDay;
        public int startHour;
        public int startWeekType;
        public int startMin;
        public int startMon;
        /**
         * A plain int; the accessors accept any value, not just the 1 and 0 noted above.
         */
        public int timeIsDst;
        public int endMon;
        /**
         * timeOffset and timeOffsetList follow the pattern of TimeFomatBean, one chosen value
         * beside a list, with no link between them in this code.
         */
        public int timeOffset;
        public int endWeekType;
        public int endWeekDay;
        public int endHour;
        public int endMin;
        public List<Integer> timeOffsetList;

        /**
         * Accessors start with the switch and offset, then cover the start fields and the end
         * fields; each one only reads or writes its own field.
         */
        public int getTimeIsDst() {
            return timeIsDst;
        }

        public void setTimeIsDst(int timeIsDst) {
            this.timeIsDst = timeIsDst;
        }

        public int getTimeOffset() {
            return timeOffset;
        }

        public void setTimeOffset(int timeOffset) {
            this.timeOffset = timeOffset;
        }

        public List<Integer> getTimeOffsetList() {
            return timeOffsetList;
        }

        public void setTimeOffsetList(List<Integer> timeOffsetList) {
            this.timeOffsetList = timeOffsetList;
        }

        public int getStartMon() {
            return startMon;
        }

        public void setStartMon(int startMon) {
            this.startMon = startMon;
        }

        public int getStartWeekType() {
            return startWeekType;
        }

        public void setStartWeekType(int startWeekType) {
            this.startWeekType = startWeekType;
        }

        public int getStartWeekDay() {
            return startWeekDay;
        }

        public void setStartWeekDay(int startWeekDay) {
            this.startWeekDay = startWeekDay;
        }

        public int getStartHour() {
            return startHour;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public int getStartMin() {
            return startMin;
        }

        public void setStartMin(int startMin) {
            this.startMin = startMin;
        }

        public int getEndMon() {
            return endMon;
        }

        public void setEndMon(int endMon) {
            this.endMon = endMon;
        }

        public int getEndWeekType() {
            return endWeekType;
        }

        public void setEndWeekType(int endWeekType) {
            this.endWeekType = endWeekType;
        }

        public int getEndWeekDay() {
            return endWeekDay;
        }

        public void setEndWeekDay(int endWeekDay) {
            this.endWeekDay = endWeekDay;
        }

        public int getEndHour() {
            return endHour;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public int getEndMin() {
            return endMin;
        }

        public void setEndMin(int endMin) {
            this.endMin = endMin;
        }
    }


}
