/*
 * Describes one picture, with its device, links, id, time strings, source, event type and device
 * name, and exposes it as a Media item. timeForSort turns the local time string into epoch
 * milliseconds for ordering. Equality rests on the ids, the thumbnail link, the event type and the
 * local time, not on every field.
 */
package com.hs.smart.bean.response;

import android.content.Context;
import android.text.TextUtils;

import com.hs.smart.db.Media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PicInfo implements Media{
    private static final long serialVersionUID = -8108149349533017246L;
    private String iotId;
    private String thumbUrl;
    private String pictureUrl;
    private String pictureId;
    private String pictureTime;
    private int source;
    /**
     * Public constant with value 1; nothing in this class compares against it.
     */
    public static final int MOTION_DETECTION = 1;
    private String deviceName;
    private int eventType;
    private String pictureTimeUTC;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureTime() {
        return pictureTime;
    }

    public void setPictureTime(String pictureTime) {
        this.pictureTime = pictureTime;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }


    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getPictureTimeUTC() {
        return pictureTimeUTC;
    }

    public void setPictureTimeUTC(String pictureTimeUTC) {
        this.pictureTimeUTC = pictureTimeUTC;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Always 408 for every PicInfo, whatever its fields hold.
     */
    @Override
    public int getMediaType() {
        return 408;
    }

    @Override
    public long timeForSort() {

        // A null or empty pictureTime skips parsing and falls through to 0.
        if (!TextUtils.isEmpty(pictureTime)) {
            try {
                // Parses with the shared yyyy-MM-dd HH:mm:ss pattern in the device's default time
                // zone, so the same text maps to different instants on devices in different zones.
                // pictureTimeUTC is not used here.
                Date date = simpleDateFormat.parse(pictureTime);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException e) {

            }
        }

        // Text that fails to parse, such as text missing the time part, also ends here, so all
        // such pictures sort at time 0.
        return 0;
    }

    /**
     * Returns the fixed placeholder "--" for every picture; context is not read.
     */
    @Override
    public String typeString(Context context) {
        return "--";
    }

    /**
     * Always an empty string; pictures keep no file name here.
     */
    @Override
    public String fileName() {
        return "";
    }


    /**
     * Static, so one formatter serves every PicInfo. It is created when the class loads, before
     * any timeForSort call can use it.
     */
    private static SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain PicInfo.
        if (object == null || getClass() != object.getClass()) return false;

        PicInfo picInfo = (PicInfo) object;

        // Each string comparison is null-safe: two nulls match, but a null against a value does
        // not. pictureUrl, source, deviceName and pictureTimeUTC are not compared, so beans
        // differing only in those are equal.
        if (iotId != null ? !iotId.equals(picInfo.iotId) : picInfo.iotId != null) return false;
        if (thumbUrl != null ? !thumbUrl.equals(picInfo.thumbUrl) : picInfo.thumbUrl != null)
            return false;
        if (pictureId != null ? !pictureId.equals(picInfo.pictureId) : picInfo.pictureId != null)
            return false;
        if (eventType != picInfo.eventType) return false;
        return pictureTime != null ? pictureTime.equals(picInfo.pictureTime) : picInfo.pictureTime == null;
    }

    /**
     * Combines iotId, thumbUrl, pictureId and pictureTime with the usual 31 multiplier. eventType
     * is left out, yet equal beans still get equal hashes because equals checks every field used
     * here.
     */
    @Override
    public int hashCode() {
        int result = iotId != null ? iotId.hashCode() : 0;
        result = 31 * result + (thumbUrl != null ? thumbUrl.hashCode() : 0);
        result = 31 * result + (pictureId != null ? pictureId.hashCode() : 0);
        result = 31 * result + (pictureTime != null ? pictureTime.hashCode() : 0);
        return result;
    }

    private boolean stringIsSame(String s0, String s1) {
        if (s0 == null && s1 == null) {
            return true;
        }
        return s0 != null && s1 != null && s0.equals(s1);

    }

    /**
     * Prints every field except source, with strings quoted and eventType bare.
     */
    @Override
    public String toString() {
        return "PicInfo{" +
                "iotId='" + iotId + '\'' +
                ", thumbUrl='" + thumbUrl + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", pictureId='" + pictureId + '\'' +
                ", pictureTime='" + pictureTime + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", eventType=" + eventType +
                ", pictureTimeUTC='" + pictureTimeUTC + '\'' +
                '}';
    }
}
