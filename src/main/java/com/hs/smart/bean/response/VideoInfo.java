/*
 * Represents one cloud recording clip and exposes it through ICloudVideo. Start and end times are
 * kept as yyyy-MM-dd HH:mm:ss strings. The static getTime(String) turns them into epoch
 * milliseconds for sorting and for the millisecond getters. getTotalTimeForFiles parses both times
 * and formats the gap through getTime(int). Equality and hashing depend only on type, iotId,
 * fileName and eventId, and getColor picks green or red from recordType.
 */
package com.hs.smart.bean.response;

import android.graphics.Color;

import com.hs.smart.interfaces.ICloudVideo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 云端录像信息
 */
public class VideoInfo implements Comparable<VideoInfo>, ICloudVideo {
    /**
     * 云端视频类型:  0常规  1事件  2延时  3报警上传
     */
    public int type;
    /**
     * 设备id
     */
    public String iotId;
    /**
     * 云端录像文件名称
     */
    public String fileName;
    /**
     * 文件大小
     */
    public int fileSize;
    /**
     * 码流类型 Integer 必须 码流类型，主码流：1 子码流：2
     */
    public int streamType;
    /**
     * 录像类型
     */
    public int recordType;
    /**
     * 开始时间格式为：yyyy-MM-dd HH:mm:ss 例如：2012-05-29 10:03:07
     */
    public String beginTime;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 天录像基准时间
     */
    public long dayTime;
    /**
     * 报警标识
     */
    public String eventId;
    /**
     * 录像截图
     */
    public String snapshotUrl;
    /**
     * 云端报警类型
     * 智能报警类型集合
     */
    public String intelligentTypeList = "-1";

    /**
     * 视频标签
     */
    @Override
    public String getTags() {
        return tags;
    }


    /**
     * Starts as an empty string, so getTags returns "" rather than null until a value is assigned.
     */
    public  String tags = "";


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoInfo videoInfo = (VideoInfo) o;

        // Times, size, stream, snapshot and tags are ignored, so two records of the same file and
        // event are equal even if those differ. fileName and eventId also match when both are
        // null.
        if (type != videoInfo.type) return false;
        if (!iotId.equals(videoInfo.iotId)) return false;
        if (fileName != null ? !fileName.equals(videoInfo.fileName) : videoInfo.fileName != null)
            return false;
        return eventId != null ? eventId.equals(videoInfo.eventId) : videoInfo.eventId == null;

    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals with the multiplier 31, a null string adding 0, so
        // equal objects get equal hash codes.
        int result = type;
        result = 31 * result + iotId.hashCode();
        result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        return result;
    }

    /**
     * Sorts newest first by negating the comparison. beginTime is read in yyyy-MM-dd HH:mm:ss
     * form; a null or unparsable value counts as 0.
     */
    @Override
    public int compareTo(VideoInfo videoInfo) {
        return -1 * Long.compare(getTime(beginTime), getTime(videoInfo.beginTime));
    }

    /**
     * 报警类型
     */
    public static final String ADDX_BIRD_DETECTION = "bird";
    public static final String CAT_DETECTION = "11500";
    public static final String DOG_DETECTION = "11501";
    public static final String FALL_DETECTION = "11015";
    /**
     * 形状识别
     */
    public static final String SHAPE_DETECTION = "3";

    @Override
    public String toString() {
        return "VideoInfo{" +
                "type=" + type +
                ", iotId='" + iotId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", streamType=" + streamType +
                ", recordType=" + recordType +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", dayTime=" + dayTime +
                ", eventId='" + eventId + '\'' +
                ", snapshotUrl='" + snapshotUrl + '\'' +
                '}';
    }

    @Override
    public String getFileName() {
        return fileName;
    }


    @Override
    public long getBeginTimeInMs() {
        // Epoch milliseconds in the device's default time zone; 0 when beginTime is null or does
        // not follow the expected pattern.
        return getTime(getBeginTime());
    }


    @Override
    public long getEndTimeInMs() {
        // Same conversion for endTime, with the same 0 fallback.
        return getTime(getEndTime());
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getBeginTime() {
        return beginTime;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getRecordType() {
        return recordType;
    }

    @Override
    public String getAlarmType() {
        // Returns the raw intelligentTypeList string, which is "-1" unless something assigned it.
        return intelligentTypeList;
    }

    @Override
    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String getBeginTimeMinuteAndSeconds() {
        if (beginTime == null) {
            return "";
        }
        // Takes the text after the space, so "yyyy-MM-dd 10:03:07" gives "10:03:07", the full time
        // of day.
        return beginTime.split(" ")[1];
    }

    @Override
    public String getTotalTimeForFiles() {
        Date begin = null;
        Date end = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            begin = simpleDateFormat.parse(beginTime);
            end = simpleDateFormat.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The millisecond gap is cast to int and then divided by 1000. A 40 000 ms gap gives 40
        // seconds, which getTime(int) formats as 00:40.
        String totalTime = getTime((int) (end.getTime() - begin.getTime()) / 1000);
        return totalTime;
    }

    @Override
    public String getId() {
        return eventId;
    }

    @Override
    public int getColor() {
        // recordType 0xFF or 0 maps to green; any other value, such as 1, maps to red.
        if(getRecordType() == 0xFF || getRecordType() == 0x00) {
            return Color.GREEN;
        }

        return Color.RED;
    }

    /**
     * 根据秒获取时间  eg：单位是秒 3612 s，那么时间转换后是：01:00:12
     */
    public String getTime(int second){
        // Below one hour the result is mm:ss, with a leading zero on each part under 10. For
        // example, 5 gives 00:05 and 125 gives 02:05.
        if (second < 10)
            return "00:" + "0" + second;
        if (second < 60)
            return "00:" + second;
        if (second < 3600) {
            int minute = second / 60;
            second = second - minute * 60;
            if (minute < 10)
                if (second < 10)
                    return "0" + minute + ":" + "0" + second;
                else
                    return "0" + minute + ":" + second;
            else if (second < 10)
                return minute + ":" + "0" + second;
            else
                return minute + ":" + second;
        }
        // From one hour on, the result is hh:mm:ss. For example, 3612 gives hour 1, minute 0 and
        // second 12, formatted as 01:00:12. Hours of 10 or more print without padding.
        int hour = second / 3600;
        int minute = (second - hour * 3600) / 60;
        second = second - hour * 3600 - minute * 60;
        if (hour < 10)
            if (minute < 10)
                if (second < 10)
                    return "0" + hour + ":" + "0" + minute + ":" + "0" + second;
                else
                    return "0" + hour + ":" + "0" + minute + ":"  + second;
            else if (second < 10)
                return "0" + hour + ":" + minute + ":" + "0" + second;
            else
                return "0" + hour + ":" + minute  + ":"  + second;
        if (minute < 10)
            if (second < 10)
                return hour + ":" + "0" + minute + ":" + "0" + second;
            else
                return hour + ":" + "0" + minute + ":"  + second;
        if (second < 10)
            return hour + ":" + minute  + ":" + "0" + second;
        else
            return hour + ":" + minute  + ":"  + second;

    }

    /**
     * 根据 2017-01-01 00:00:00 返回格式化为时间戳
     */
    public static long getTime(String str){
        // Stays 0 if parsing fails, because any exception, including one from a null str, returns
        // it unchanged.
        long cc = 0;
        try {
            // Parses in the default time zone, so the same string gives different epoch values on
            // devices set to different zones.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date currentTime = simpleDateFormat.parse(str);
            cc = currentTime.getTime();//得到时间戳
        }catch (Exception e){
            return cc;
        }
        return cc;
    }


}
