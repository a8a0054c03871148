// Stand-in for the calendar widget's day: year, 1-based month and day, and the colour that marks
// a scheme (highlighted) day. toString gives the key of scheme maps, e.g. "20240305".
package com.haibin.calendarview;

import java.util.Locale;

/**
 * Has no equals of its own here, so two objects for the same date are unequal, unlike the
 * library's Calendar, which compares year, month and day.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;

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

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
