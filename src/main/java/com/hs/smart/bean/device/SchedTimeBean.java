/*
 * Stores one schedule entry: a bitmask of enabled weekdays plus an event type and start and end
 * times. Each day's setter ORs in that day's bit to enable it and ANDs with a 7-bit mask lacking
 * that bit to disable it. The matching getter tests only that one bit.
 */
package com.hs.smart.bean.device;

public class SchedTimeBean implements Cloneable {
    public int weekDays; //7 bits, one per day of the week, bit 0 (0000 0001) is sunday, bit 1 monday, ... bit 6 saturday
    public int eventType;
    public int startTime;
    public int endTime;

    public void setSundayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 1;
        } else {
            // Disable masks keep bits 0-6 minus the cleared day, so any bit above 6 is also
            // dropped. For example, 0x41 (Sunday and Saturday) & 0x7e = 0x40, which leaves only
            // Saturday.
            weekDays &= 0x7e;//0111 1110
        }
    }

    public boolean sundayEnable() {
        return (weekDays & 1) == 1;
    }

    public boolean mondayEnable() {
        return (weekDays & 2) == 2;
    }

    public void setMondayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 2;
        } else {
            weekDays &= 0x7d;  //0111 1101
        }
    }

    public boolean tuesdayEnable() {
        return (weekDays & 4) == 4;
    }

    public void setTuesdayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 4;
        } else {
            weekDays &= 0x7b;//0111 1011
        }
    }

    public boolean wednesdayEnable() {
        return (weekDays & 8) == 8;
    }

    public void setWednesdayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 8;
        } else {
            weekDays &= 0x77; //0111 0111
        }
    }

    public boolean thursdayEnable() {
        return (weekDays & 16) == 16;
    }

    public void setThursdayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 16;
        } else {
            weekDays &= 0x6f;//0110 1111
        }
    }

    public boolean fridayEnable() {
        return (weekDays & 32) == 32;
    }

    public void setFridayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 32;
        } else {
            weekDays &= 0x5f;//0101 1111
        }
    }

    public boolean saturdayEnable() {
        return (weekDays & 64) == 64;
    }

    public void setSaturdayEnable(boolean isEnable) {
        if (isEnable) {
            weekDays |= 64;
        } else {
            weekDays &= 0x3f;  //0011 1111
        }
    }

    /**
     * super.clone makes a field-by-field copy, which is a full copy here because every field is an
     * int.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Overwrites all four fields from sched, and a null argument throws NullPointerException.
     */
    public void copy(SchedTimeBean sched) {
        this.weekDays = sched.weekDays;
        this.eventType = sched.eventType;
        this.startTime = sched.startTime;
        this.endTime = sched.endTime;
    }

}
