/*
 * Serializable holder for one video-on-demand playback record: file name, device id, play URL,
 * begin and end times as strings, and an event id. toString prints the file, URL and time fields
 * but leaves out iotId and eventId.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

public class VodBean implements Serializable {
    /**
     * {
     * "fileName":"iotId+time.mp4",
     * "beginTime":"2014-05-20 20:46:09",
     * "endTime":"2014-05-20 20:46:49",
     * "beginTimeUTC":1402718235000,
     * "endTimeUTC":1402718271000
     */

    public String fileName;
    public String iotId;
    public String vodUrl;
    public String beginTime;
    public String endTime;
    /**
     * Kept as a String even though the sample shows these values as bare numbers.
     */
    public String beginTimeUTC;
    public String endTimeUTC;
    public String eventId;

    @Override
    public String toString() {
        return "{" +
                "fileName='" + fileName + '\'' +
                ", vodUrl='" + vodUrl + '\'' +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", beginTimeUTC='" + beginTimeUTC + '\'' +
                ", endTimeUTC='" + endTimeUTC + '\'' +
                '}';
    }
}
