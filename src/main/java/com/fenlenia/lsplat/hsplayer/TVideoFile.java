/*
 * Describes one recorded video file built from a JSON record. parse reads begin and end times in
 * seconds and keeps them unchanged as device times. It also stores them as Calendars shifted back
 * by the local time-zone offset, along with name, size and type. The getters return those
 * Calendars as epoch milliseconds.
 */
package com.fenlenia.lsplat.hsplayer;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class TVideoFile implements Serializable {
    /**
     * BeginTime and EndTime in seconds, exactly as read from the JSON, without the zone shift
     * applied to startTime and endTime.
     */
    private long startDeviceTime, endDeviceTime;
    public boolean isSelect = false, areContentsTheSame = true;
    public Calendar startTime, endTime;
    public String fileName;
    public int fileSize;
    private int fileType;

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Returns 0 when no Calendar is set, as on an instance not built by parse; getEndTime behaves
     * the same way.
     */
    public long getStartTime() {
        if (startTime == null)
            return 0;
        return startTime.getTimeInMillis();
    }

    public long getEndTime() {
        if (endTime == null)
            return 0;
        return endTime.getTimeInMillis();
    }

    public long getStartDeviceTime() {
        return startDeviceTime;
    }

    public long getEndDeviceTime() {
        return endDeviceTime;
    }

    /**
     * Returns null for a null object or when BeginTime is not strictly before EndTime. A missing
     * key reads as 0, so a record lacking both times is rejected. Example at UTC+8: BeginTime
     * 100000 becomes 100000000 ms minus 28800000 ms = 71200000 ms.
     */
    public static TVideoFile parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TVideoFile vodFile = new TVideoFile();
        long beginTime = jsonObject.optLong("BeginTime");
        long endTime = jsonObject.optLong("EndTime");
        if ((beginTime == endTime) || (beginTime > endTime)) {
            return null;
        }
        vodFile.startDeviceTime = beginTime;
        vodFile.endDeviceTime = endTime;
        beginTime = getZeroTime(beginTime * 1000);
        endTime = getZeroTime(endTime * 1000);
        vodFile.fileName = jsonObject.optString("FileName");
        vodFile.fileSize = jsonObject.optInt("Size");
        vodFile.fileType = jsonObject.optInt("Type");
        vodFile.startTime = Calendar.getInstance();
        vodFile.endTime = Calendar.getInstance();
        vodFile.startTime.setTimeInMillis(beginTime);
        vodFile.endTime.setTimeInMillis(endTime);
        return vodFile;
    }

    private static long getZeroTime(long startTime) {
        return startTime - getTimeZoneOffset() * 1000L;
    }

    /**
     * Offset in seconds, zone plus daylight saving, taken for the current moment rather than for
     * the file's own time; for example 28800 at UTC+8.
     */
    private static int getTimeZoneOffset() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        return (zoneOffset + dstOffset) / 1000;
    }

    @Override
    public String toString() {
        return "TVideoFile{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", fileType=" + fileType +
                '}';
    }
}
