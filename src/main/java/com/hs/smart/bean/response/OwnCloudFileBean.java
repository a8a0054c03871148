/*
 * Adapts one cloud recording record to the ICloudVideo interface. The raw fields keep times as
 * second counts, and the interface methods derive everything from them. Ids and file names map
 * straight to dcsm_id and m3u8Address. Times become milliseconds or text, the duration is
 * formatted from the start and end times, and the colour follows the record type. Some fields are
 * reachable two ways, such as getFileName and getM3u8Address, or setRecordType and setRecord_type,
 * so a write through either route shows through both.
 */
package com.hs.smart.bean.response;

import android.graphics.Color;
import android.text.TextUtils;

import com.hs.smart.interfaces.ICloudVideo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OwnCloudFileBean implements ICloudVideo {

    public String dcsm_id; //系统ID
    public int sys_slot_time;
    public int real_slot_time;
    public int ts_start_time;//开始时间  （时间戳，秒）
    public int ts_end_time;//结束时间   （时间戳，秒）
    public int video_total_size;//视频总大小
    public int video_total_time;//视频总时长
    public String video_thumb;//视频封面
    public String m3u8Address;//视频链接
    public String bj_types;//报警类型
    public String tags;
    /**
     * Starts at 0, which getColor maps to green.
     */
    public int record_type = 0;//录制类型

    public String getDcsm_id() {
        return dcsm_id;
    }

    public void setDcsm_id(String dcsm_id) {
        this.dcsm_id = dcsm_id;
    }

    public String getBj_types() {
        return bj_types;
    }

    public void setBj_types(String bj_types) {
        this.bj_types = bj_types;
    }

    public int getSys_slot_time() {
        return sys_slot_time;
    }

    public void setSys_slot_time(int sys_slot_time) {
        this.sys_slot_time = sys_slot_time;
    }

    public int getReal_slot_time() {
        return real_slot_time;
    }

    public void setReal_slot_time(int real_slot_time) {
        this.real_slot_time = real_slot_time;
    }

    public int getTs_start_time() {
        return ts_start_time;
    }

    public void setTs_start_time(int ts_start_time) {
        this.ts_start_time = ts_start_time;
    }

    public int getTs_end_time() {
        return ts_end_time;
    }

    public void setTs_end_time(int ts_end_time) {
        this.ts_end_time = ts_end_time;
    }

    public int getVideo_total_size() {
        return video_total_size;
    }

    public void setVideo_total_size(int video_total_size) {
        this.video_total_size = video_total_size;
    }

    public int getVideo_total_time() {
        return video_total_time;
    }

    public void setVideo_total_time(int video_total_time) {
        this.video_total_time = video_total_time;
    }

    public String getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(String video_thumb) {
        this.video_thumb = video_thumb;
    }

    public String getM3u8Address() {
        return m3u8Address;
    }

    public void setM3u8Address(String m3u8Address) {
        this.m3u8Address = m3u8Address;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }


    /**
     * The interface id is dcsm_id itself, so two beans with the same dcsm_id report the same id.
     */
    @Override
    public String getId() {
        return this.dcsm_id;
    }

    @Override
    public String getFileName() {
        return this.m3u8Address;
    }

    /**
     * Writes m3u8Address, so getM3u8Address returns the new name as well.
     */
    @Override
    public void setFileName(String fileName) {
        this.m3u8Address = fileName;
    }

    /**
     * Always 1001 for this class, whatever the fields hold.
     */
    @Override
    public int getType() {
        return 1001;
    }

    @Override
    public int getRecordType() {
        return this.record_type;
    }

    /**
     * Same effect as setRecord_type; both write record_type.
     */
    public void setRecordType(int record_type) {
        this.record_type = record_type;
    }

    @Override
    public String getTags() {
        return this.tags;
    }

    /**
     * Returns the start second count as decimal text without converting it, so 3600 gives "3600",
     * unlike getBeginTimeInMs.
     */
    @Override
    public String getBeginTime() {
        return this.ts_start_time + "";
    }


    @Override
    public String getBeginTimeMinuteAndSeconds() {
        // Multiplying by 1000L keeps the arithmetic in long; int arithmetic would overflow for
        // counts above about 2.1 million seconds. The default pattern yyyy-MM-dd HH:mm:ss, in the
        // device's time zone, is split at its single space, and the second half, HH:mm:ss
        // including the hour, is returned.
        return getDateToString(this.ts_start_time * 1000L, null).split(" ")[1];
    }

    @Override
    public String getAlarmType() {
        return this.bj_types;
    }

    @Override
    public String getEndTime() {
        return this.ts_end_time + "";
    }

    /**
     * Converts seconds to milliseconds in long arithmetic, so large second counts do not wrap past
     * the int range.
     */
    @Override
    public long getBeginTimeInMs() {
        return this.ts_start_time * 1000L;
    }

    @Override
    public long getEndTimeInMs() {
        return this.ts_end_time * 1000L;
    }

    /**
     * Formats the span from ts_start_time to ts_end_time in seconds. For example, a start of 100
     * and an end of 3825 give 3725 seconds, shown as 01:02:05.
     */
    @Override
    public String getTotalTimeForFiles() {
        return getTime(this.ts_end_time - this.ts_start_time);
    }

    /**
     * Turns a second count into mm:ss below one hour and hh:mm:ss from one hour up, with a leading
     * zero on each part below 10. Hours above 99 print all their digits, so 360000 seconds gives
     * 100:00:00.
     */
    private String getTime(int time) {
        // Below 10 seconds only the seconds digit varies, so 7 gives 00:07; from 10 to 59, 45
        // gives 00:45.
        if (time < 10) {
            return "00:0" + time;
        } else if (time < 60) {
            return "00:" + time;
        } else if (time < 3600) {
            // For 125 seconds, m is 2 and s is 5, and the padding branches give 02:05; 754 gives m
            // 12, s 34 and 12:34.
            int m = time / 60;
            int s = time - m * 60;
            if (m < 10) {
                if (s < 10) {
                    return "0" + m + ":0" + s;
                } else {
                    return "0" + m + ":" + s;
                }
            } else {
                if (s < 10) {
                    return m + ":0" + s;
                } else {
                    return m + ":" + s;
                }
            }
        } else {
            // The remainder after whole hours supplies minutes and seconds. For 3725, timeLeft is
            // 125, m 2 and s 5, and with hTime 1 the result is 01:02:05.
            int timeLeft = time % 3600;
            int m = timeLeft / 60;
            int s = timeLeft - m * 60;

            int hTime = time / 3600; //求整
            if (hTime < 10) {
                if (m < 10) {
                    if (s < 10) {
                        return "0" + hTime + ":0" + m + ":0" + s;
                    } else {
                        return "0" + hTime + ":0" + m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return "0" + hTime + ":" + m + ":0" + s;
                    } else {
                        return "0" + hTime + ":" + m + ":" + s;
                    }
                }
            } else {
                // Hours of 10 or more are printed without padding, so 36005 seconds gives hTime
                // 10, m 0, s 5 and 10:00:05.
                if (m < 10) {
                    if (s < 10) {
                        return hTime +":0"+ m + ":0" + s;
                    } else {
                        return hTime +":0"+ m + ":" + s;
                    }
                } else {
                    if (s < 10) {
                        return hTime + ":" + m + ":0" + s;
                    } else {
                        return hTime + ":" + m + ":" + s;
                    }
                }
            }

        }

    }

    /**
     * Wraps the milliseconds in a Date and formats it through simpleDateFormat below; a null or
     * empty format picks the default pattern.
     */
    private String getDateToString(long time, String format) {
        Date d = new Date(time);
        return simpleDateFormat(format, d);
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the device's default time zone and
     * locale.
     */
    private String simpleDateFormat(String format, Date d) {
        SimpleDateFormat sdf;
        if (TextUtils.isEmpty(format)) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            sdf = new SimpleDateFormat(format);
        }
        return sdf.format(d);
    }

    @Override
    public String getSnapshotUrl() {
        return this.video_thumb;
    }

    /**
     * Record types 255 and 0 both map to Color.GREEN; every other value, negative ones included,
     * maps to Color.RED.
     */
    @Override
    public int getColor() {
        if (getRecordType() == 255
                || getRecordType() == 0) {
            return Color.GREEN;
        } else {
            return Color.RED;
        }
    }
}
