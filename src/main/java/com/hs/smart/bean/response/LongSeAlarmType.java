/*
 * Holds one alarm's type, its start and end times as ints, and a thumbnail string.
 */
package com.hs.smart.bean.response;

public class LongSeAlarmType {
    public int end_time;
    public int type;
    public String video_thumb;
    public int start_time;
}
